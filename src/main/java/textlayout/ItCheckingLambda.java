/*
 * Singleton one-argument function that casts its argument to LayoutOutcome and rejects null
 * through ParamChecks.checkNotNull. Otherwise it only returns UnitValue.INSTANCE; any other
 * argument type throws ClassCastException.
 */
package textlayout;

import checks.ParamChecks;

import core.UnitValue;

import functions.UnaryFunction;

import lambdas.BaseFunction;

import text.LayoutOutcome;

public final class ItCheckingLambda extends BaseFunction implements UnaryFunction {
    public static final ItCheckingLambda INSTANCE = new ItCheckingLambda(1);

    public ItCheckingLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutOutcome it = (LayoutOutcome) obj;
        ParamChecks.checkNotNull(it, "it");
        return UnitValue.INSTANCE;
    }
}
