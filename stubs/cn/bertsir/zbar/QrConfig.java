// Stand-in for the zBarLibary scanner (com.github.bertsir, not served by any registry), decoding with the served zxing core: only the members this app calls.
package cn.bertsir.zbar;

import android.graphics.Color;

import java.io.Serializable;

/**
 * Look of the scan screen (corner, line and title colors, line speed) and what it scans.
 */
public class QrConfig implements Serializable {

    int cornerColor = Color.parseColor("#ff5f00");
    int lineColor = Color.parseColor("#ff5f00");
    int lineSpeed = 3000;
    int titleBackgroundColor = Color.parseColor("#ff5f00");
    int titleTextColor = Color.WHITE;
    int scanType = 1;
    int customBarcodeFormat = -1;
    int scanViewType = 1;

    public static class Builder {
        private final QrConfig config = new QrConfig();

        /**
         * Time in ms the scan line takes to cross the frame.
         */
        public Builder setLineSpeed(int speed) {
            config.lineSpeed = speed;
            return this;
        }

        public Builder setLineColor(int color) {
            config.lineColor = color;
            return this;
        }

        public Builder setCornerColor(int color) {
            config.cornerColor = color;
            return this;
        }

        public Builder setTitleBackgroudColor(int color) {
            config.titleBackgroundColor = color;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            config.titleTextColor = color;
            return this;
        }

        public Builder setScanType(int type) {
            config.scanType = type;
            return this;
        }

        public Builder setCustombarcodeformat(int format) {
            config.customBarcodeFormat = format;
            return this;
        }

        public Builder setScanViewType(int type) {
            config.scanViewType = type;
            return this;
        }

        public QrConfig create() {
            return config;
        }
    }
}
