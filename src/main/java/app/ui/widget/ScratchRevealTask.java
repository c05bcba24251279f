/*
 * Measures on a background thread how much of a ScratchView's mask has been scratched away, then
 * reports the percentage and completes the reveal on the UI thread. doInBackground takes the width
 * and height, counts mask pixels equal to 0, and compares the rounded percentage with the view's
 * threshold. onPostExecute then clears the whole mask, but only once.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;

import com.quateto.money.billionaire.view.ScratchView;

public class ScratchRevealTask extends AsyncTask<Integer, Integer, Boolean> {

        public final ScratchView scratchView;

        public ScratchRevealTask(ScratchView scratchView) {
            this.scratchView = scratchView;
        }

        @Override
        public Boolean doInBackground(Integer... params) {
            int w = params[0];
            int h = params[1];
            boolean reveal = false;
            int progress = 0;
            // params must hold the width and then the height. The view's pixel buffer must fit w*h
            // ints, because getPixels writes rows of stride w into it.
            ScratchView.getMaskBitmap(scratchView).getPixels(ScratchView.getPixelBuffer(scratchView), 0, w, 0, 0, w, h);
            float area = w * h;
            float count = 0;
            for (int i = 0; i < area; i++) {
                if (ScratchView.getPixelBuffer(scratchView)[i] == 0) {
                    count++;
                }
            }
            if (count >= 0 && area > 0) {
                // Example: a width of 100 and height of 50 give an area of 5000, and 1250 zero
                // pixels round to 25 percent. With a zero width or height nothing is published and
                // progress stays 0.
                progress = Math.round(100 * count / area);
                publishProgress(progress);
            }
            if (progress >= ScratchView.getRevealThreshold(scratchView)) {
                reveal = true;
            }
            return reveal;
        }


        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            ScratchView.setPercent(scratchView, values[0]);
            ScratchView.onPercentUpdate(scratchView);
        }

        @Override
        public void onPostExecute(Boolean revealFull) {
            super.onPostExecute(revealFull);
            // Setting completed first means that later tasks which also pass the threshold skip
            // both the mask reset and the listener call.
            if (revealFull && !ScratchView.isCompleted(scratchView)) {
                ScratchView.setCompleted(scratchView, true);
                int width = scratchView.getWidth();
                int height = scratchView.getHeight();

                ScratchView.setMaskBitmap(scratchView, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
                ScratchView.setMaskCanvas(scratchView, new Canvas(ScratchView.getMaskBitmap(scratchView)));
                Rect rect = new Rect(0, 0, width, height);
                ScratchView.getMaskCanvas(scratchView).drawRect(rect, ScratchView.getRevealPaint(scratchView));
                scratchView.invalidate();
                if (ScratchView.getOnCompleteListener(scratchView) != null) {
                    ScratchView.getOnCompleteListener(scratchView).onScratchComplete(scratchView);
                }
            }
        }
    }
