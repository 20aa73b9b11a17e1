package quarolia;

public abstract class ComposableSingletons {

    public static final u0.b_2 lambda1;

    static {
        // Wraps the single shared content instance once, with its fixed key.
        QuaroLiaContent content = QuaroLiaContent.INSTANCE;
        lambda1 = new u0.b_2(-1496615497, content, false);
    }
}
