package com.torbetro.hunanyaoxue.utils.http;

public class CacheManager {

    /**
     * What HttpServiceBaseUtils reports to: result with the reply, or error with the text to show
     * (and error() too when the server could not be reached). Only result must be written.
     */
    public static abstract class SingleBeanResultObserver<T> {

        public abstract void result(T t);

        /**
         * Optional hooks: the defaults do nothing, so an error that is not overridden passes
         * silently.
         */
        public void error(String msg) {
        }

        public void error() {
        }

        public void errorNotNet() {
        }
    }
}
