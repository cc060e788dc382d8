/*
 * An immutable location record made through its Builder. toString renders it as "[path]
 * class.method: logic", so path "login", class "Flow", method "run" and logic "start" print
 * "[login] Flow.run: start", and any part left unset prints as null.
 */
package com.bytedance.ttgame.main.internal.log;

/** Where a log line comes from: path, class, method and logic step. */
public class GLogPathData {
    public final String path;
    public final String currentClass;
    public final String currentMethod;
    public final String currentLogic;

    /**
     * Copies the builder's values when build runs, so later setter calls on the same builder do
     * not change objects already built.
     */
    private GLogPathData(Builder b) {
        path = b.path;
        currentClass = b.currentClass;
        currentMethod = b.currentMethod;
        currentLogic = b.currentLogic;
    }

    @Override
    public String toString() {
        return "[" + path + "] " + currentClass + "." + currentMethod + ": " + currentLogic;
    }

    /**
     * The path is fixed at construction and each setter returns the builder for chaining; build
     * can run more than once.
     */
    public static class Builder {
        private final String path;
        private String currentClass;
        private String currentMethod;
        private String currentLogic;

        public Builder(String path) {
            this.path = path;
        }

        public Builder setCurrentClass(String value) {
            currentClass = value;
            return this;
        }

        public Builder setCurrentMethod(String value) {
            currentMethod = value;
            return this;
        }

        public Builder setCurrentLogic(String value) {
            currentLogic = value;
            return this;
        }

        public GLogPathData build() {
            return new GLogPathData(this);
        }
    }
}
