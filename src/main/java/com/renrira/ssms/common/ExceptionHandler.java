package com.renrira.ssms.common;

public class ExceptionHandler {

    public interface Expression<T> {
        T get() throws Exception;
    }

    public static class TryExpression {

        /**
         * The expression's value, or the fallback when it throws.
         */
        public static <T> T executeAndGet(Expression<T> expression, T fallback) {
            try {
                return expression.get();
            } catch (Exception e) {
                return fallback;
            }
        }
    }
}
