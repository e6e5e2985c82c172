package com.renrira.ssms.common;

import java.util.concurrent.Callable;

public class ExceptionHandler {

    public static class TryExpression {

        /** The expression's value, or the fallback when it throws. */
        public static <T> T executeAndGet(Callable<T> expression, T fallback) {
            try {
                return expression.call();
            } catch (Exception e) {
                return fallback;
            }
        }
    }
}
