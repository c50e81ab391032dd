/*
 * Drag-driven effect that grabs a piece of the working bitmap when a drag starts and stamps it
 * repeatedly along the drag path. ACTION_DOWN stores the start point. The first ACTION_MOVE that
 * passes a small threshold picks a region and copies it into strip: in mode 0 the part of the
 * image lying in the drag's direction from the start point, in any other mode a square brush
 * around it. Later moves draw strip shifted by the distance travelled, and ACTION_UP frees it.
 * Coordinates arrive as fractions of the image size.
 */
package com.elvevex.glitch.effects2;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;

import com.elvevex.glitch.ads.RectClamper;

public class RepeatEffect extends BaseEffect {
    /**
     * Last point seen, in fractions; set by ACTION_DOWN and advanced by each move that passes the
     * thresholds.
     */
    private PointF lastPoint;
    /**
     * Copied region, null until the first qualifying move and again after ACTION_UP; whether it is
     * set decides if a move chooses a region or stamps.
     */
    private Bitmap strip;
    /**
     * Reference for angle measurement, pointing along +x, so a rightward drag gives angle 0.
     */
    private PointF direction = new PointF(1.0f, 0.0f);
    private double angle;
    private Rect region;
    private int mode = 0; // 0: crop to side, 1: brush
    private PointF startPoint;
    /**
     * Minimum drag before a region is chosen, as a fraction of width; the Y threshold is rescaled
     * in the constructor to the same pixel distance.
     */
    private float thresholdX  = 3.0f / 100.0f;
    private float thresholdY  = 3.0f / 100.0f;
    private int radius;

    public RepeatEffect(Bitmap bitmap) {
        super(bitmap);
        // Converts 3% of width into a fraction of height: on 720x1280, thresholdY becomes
        // 0.03*720/1280 ≈ 0.0169, the same 21.6 pixels as thresholdX.
        thresholdY = width * thresholdY / height;
        // Brush radius defaults to 10% of width, e.g. 72 pixels on a 720-wide image, until
        // setFloatParam overrides it.
        radius = (int) (width * 0.1f);
    }

    @Override
    public void onTouch(float x, float y, int action) {
        PointF currentPoint;
        int width_minus_1;
        int top;
        int height_minus_1;
        int right;
        int bottom;
        StringBuilder stringBuilder;
        String direction;
        int centerX = 0;
        int centerY = 0;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The MOVE branch reads this point, so a DOWN has to come before any MOVE.
                lastPoint = new PointF(x, y);
                break;

            case MotionEvent.ACTION_MOVE:
                PointF p1 = lastPoint;
                float deltaX = x - p1.x;
                float deltaY = y - p1.y;
                float absX = Math.abs(deltaX);
                float absY = Math.abs(deltaY);
                // Before a region exists, jitter under both thresholds is ignored without updating
                // lastPoint. The start point stays where the finger went down, and small moves add
                // up until one axis passes its threshold.
                if (strip == null && absX < thresholdX && absY < thresholdY)
                    break;

                // Pixel position of the previous point; for the first qualifying move this is the
                // DOWN point, which anchors both the region and startPoint.
                int p1X = (int) (p1.x * width);
                int p1Y = (int) (p1.y * height);
                currentPoint = new PointF(x, y);
                lastPoint = currentPoint;

                if(strip == null) {
                    if (mode == 0) {
                        // Drag angle relative to direction, in degrees, within -180..180; screen y
                        // grows downward, so positive angles point down. A drag down and to the
                        // right at 45° gives 45 and selects bottom-right. The eight 45° sectors
                        // split at ±22.5, ±67.5, ±112.5 and ±157.5.
                        angle = (Math.atan2(deltaY, deltaX) - Math.atan2(this.direction.y, this.direction.x)) * 180.0 / Math.PI;
                        // Each sector keeps the part of the image beyond the start point in that
                        // direction: right keeps the columns from p1X to the right edge over the
                        // full height, and a diagonal keeps the quarter beyond both coordinates.
                        if (angle >= -22.5 && angle < 22.5) {
                            width_minus_1 = width - 1;
                            region = new Rect(p1X, 0, width_minus_1, height_minus_1 = height - 1);
                            stringBuilder = new StringBuilder();
                            stringBuilder.append("angle = ").append(angle).append(" ==> Right");
                            direction = stringBuilder.toString();
                            Log.d("TestMe", direction);
                        } else {
                            if (angle >= 22.5 && angle < 67.5) {
                                width_minus_1 = width - 1;
                                region = new Rect(p1X, p1Y, width_minus_1, height_minus_1 = height - 1);
                                stringBuilder = new StringBuilder();
                                stringBuilder.append("angle = ").append(angle).append(" ==> Bottom Right");
                                direction = stringBuilder.toString();
                                Log.d("TestMe", direction);
                            } else {
                                if (angle >= 67.5 && angle < 112.5) {
                                    width_minus_1 = width - 1;
                                    region = new Rect(0, p1Y, width_minus_1, height_minus_1 = height - 1);
                                    stringBuilder = new StringBuilder();
                                    stringBuilder.append("angle = ").append(angle).append(" ==> Bottom");
                                    direction = stringBuilder.toString();
                                    Log.d("TestMe", direction);
                                } else {
                                    if (angle >= 112.5 && angle < 157.5) {
                                        region = new Rect(0, p1Y, p1X, height_minus_1 = height - 1);
                                        stringBuilder = new StringBuilder();
                                        stringBuilder.append("angle = ").append(angle).append(" ==> Bottom Left");
                                        direction = stringBuilder.toString();
                                        Log.d("TestMe", direction);
                                    } else {
                                        if (angle >= -157.5 && angle < -112.5) {
                                            region = new Rect(0, 0, p1X, p1Y);
                                            stringBuilder = new StringBuilder();
                                            stringBuilder.append("angle = ").append(angle).append(" ==> Top Left");
                                            direction = stringBuilder.toString();
                                            Log.d("TestMe", direction);
                                        } else {
                                            if (angle >= -112.5 && angle < -67.5) {
                                                width_minus_1 = width - 1;
                                                region = new Rect(0, 0, width_minus_1, p1Y);
                                                stringBuilder = new StringBuilder();
                                                stringBuilder.append("angle = ").append(angle).append(" ==> Top");
                                                direction = stringBuilder.toString();
                                                Log.d("TestMe", direction);
                                            } else {
                                                if (angle >= -67.5 && angle < -22.5) {
                                                    width_minus_1 = width - 1;
                                                    region = new Rect(p1X, 0, width_minus_1, p1Y);
                                                    stringBuilder = new StringBuilder();
                                                    stringBuilder.append("angle = ").append(angle).append(" ==> Top Right");
                                                    direction = stringBuilder.toString();
                                                    Log.d("TestMe", direction);
                                                } else {
                                                    // Angles from 157.5 to 180 and from -180 to below
                                                    // -157.5 match no sector above and count as a
                                                    // leftward drag, keeping the columns left of p1X.
                                                    height_minus_1 = height - 1;
                                                    region = new Rect(0, 0, p1X, height_minus_1);
                                                    stringBuilder = new StringBuilder();
                                                    stringBuilder.append("angle = ").append(angle).append(" ==> Left");
                                                    direction = stringBuilder.toString();
                                                    Log.d("TestMe", direction);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Brush mode keeps a square of side up to 2*radius around the start point,
                        // each side pulled back to the image; width_minus_1 holds the left edge
                        // here. For example, p1X 30 with radius 72 gives left 0 and right 102.
                        width_minus_1 = p1X - radius < 0 ? 0 : p1X - radius;
                        top = p1Y - radius < 0 ? 0 : p1Y - radius;
                        right = p1X + radius >= width ? width - 1 : p1X + radius;
                        bottom = p1Y + radius >= height ? height - 1 : p1Y + radius;
                        region = new Rect(width_minus_1, top, right, bottom);
                    }
                    // Stored in pixels so later moves can measure how far the finger has travelled
                    // since the region was taken.
                    startPoint = new PointF(p1X, p1Y);
                    // The region is clamped to the image; an empty one, as at the edge, grabs
                    // nothing and the next move tries again.
                    region = RectClamper.clamp(region, width, height);
                    if (region.width() > 0 && region.height() > 0)
                        strip = Bitmap.createBitmap(bitmap, region.left, region.top, region.width(), region.height());
                } else {
                    // Moves under one pixel in both axes draw nothing, though lastPoint has
                    // already advanced.
                    if(absX < 1.0/width && absY < 1.0/height)
                        break;

                    // The strip is drawn at its original spot shifted by the travel from
                    // startPoint, so it follows the finger: region.left 100, startPoint.x 100 and
                    // p1X 130 place it at x 130. The offset uses the previous point p1, so each
                    // stamp trails the current touch by one move.
                    centerX = region.left + p1X - (int) startPoint.x;
                    centerY = region.top + p1Y - (int) startPoint.y;
                    canvas.drawBitmap(strip, centerX, centerY, null);
                }

                break;

            case MotionEvent.ACTION_UP:
                // Recycling frees the pixel memory right away, and resetting to null lets the next
                // drag choose a new region.
                if(strip != null) {
                    strip.recycle();
                    strip = null;
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void setFloatParam(String name, float value) {
        if(name.equals("radius")) {
            // Only brush mode reads radius; mode 0 regions run to the image edges.
            radius = (int) (width * value);
        }
    }

    @Override
    public void setIntParam(String name, int value) {
        if(name.equals("mode")) {
            // 0 crops toward the drag direction, and any other value takes the brush square.
            mode = value;
        }
    }

    @Override
    public void setFloatArrayParam(String name, float[] value) {

    }
}
