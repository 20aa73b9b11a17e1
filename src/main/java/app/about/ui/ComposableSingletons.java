/*
 * Holds one shared u0.b_2 wrapping TextButtonContent, which the licenses card passes as its button
 * content.
 */
package app.about.ui;

public abstract class ComposableSingletons {
    public static final u0.b_2 textButtonLambda = new u0.b_2(2060047711, TextButtonContent.INSTANCE, false);
}
