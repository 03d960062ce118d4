/*
 * Stand-in for the Aliyun VOD player's source (com.aliyun.vodplayer.media.AliyunLocalSource): a
 * media address (URL or file path), built with AliyunLocalSourceBuilder.
 */
package com.aliyun.vodplayer.media;

public class AliyunLocalSource {
    private final String source;

    private AliyunLocalSource(AliyunLocalSourceBuilder b) {
        source = b.source;
    }

    public String getSource() {
        return source;
    }

    public static class AliyunLocalSourceBuilder {
        private String source;

        public AliyunLocalSourceBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public AliyunLocalSource build() {
            return new AliyunLocalSource(this);
        }
    }
}
