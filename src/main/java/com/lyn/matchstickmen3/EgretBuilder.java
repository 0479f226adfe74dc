/*
 * Holds seven engine settings, filled in through the nested Builder's chained setters and read
 * field by field by EgretManager.initEgret. The fields are package-private, so only code in this
 * package reads them. Any setting left unset keeps its Java default of false or 0.
 */
package com.lyn.matchstickmen3;

/**
 * The engine settings that EgretManager.initEgret copies into the engine's config.
 */
public class EgretBuilder {
    boolean showFPS;
    boolean clearCache;
    boolean useCutout;
    boolean immersiveMode;
    boolean disableNativeRender;
    /**
     * Left at 0 unless set; AppTest expects 0 for both this and loadingTimeout.
     */
    int fpsLogTime;
    long loadingTimeout;

    public static class Builder {
        private final EgretBuilder egretBuilder = new EgretBuilder();

        public Builder showFPS(boolean showFPS) {
            egretBuilder.showFPS = showFPS;
            return this;
        }

        public Builder clearCache(boolean clearCache) {
            egretBuilder.clearCache = clearCache;
            return this;
        }

        public Builder useCutout(boolean useCutout) {
            egretBuilder.useCutout = useCutout;
            return this;
        }

        public Builder immersiveMode(boolean immersiveMode) {
            egretBuilder.immersiveMode = immersiveMode;
            return this;
        }

        public Builder disableNativeRender(boolean disableNativeRender) {
            egretBuilder.disableNativeRender = disableNativeRender;
            return this;
        }

        public Builder fpsLogTime(int fpsLogTime) {
            egretBuilder.fpsLogTime = fpsLogTime;
            return this;
        }

        public Builder loadingTimeout(long loadingTimeout) {
            egretBuilder.loadingTimeout = loadingTimeout;
            return this;
        }

        /**
         * Returns the same instance on every call, so a setter called on the Builder afterwards
         * also changes an EgretBuilder already handed out.
         */
        public EgretBuilder builder() {
            return egretBuilder;
        }
    }
}
