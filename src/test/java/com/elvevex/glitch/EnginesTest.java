/*
 * Runs Robolectric tests with native graphics that drive the picture engines directly, without any
 * screen: byte damage to a JPEG, canvas brushes driven by touch events, pixel sorting below a
 * cursor, the line indices of a surface grid, and deep copying of effect settings. Most inputs
 * come from gradient, so a moved, blended or sorted pixel differs from what was there before.
 * Brush tests copy the bitmap before touching it and compare it with the bitmap afterwards.
 * Engines take their type's shared processor through applySettings, and single parameters are then
 * overridden by name before apply or onTouch.
 */
package com.elvevex.glitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effect.EffectChoice;
import com.elvevex.glitch.effects2.BaseEffect;
import com.elvevex.glitch.effects2.CanvasEffectFactory;
import com.elvevex.glitch.hexedit.HexEffectFactory;
import com.elvevex.glitch.hexedit.JpegEffect;
import com.elvevex.glitch.model.SurfaceModel;
import com.elvevex.glitch.pixelsort.PixelEffect;
import com.elvevex.glitch.pixelsort.PixelEffectFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnginesTest {

    /** Every pixel differs from its neighbours, so any copy or blend shows. */
    static Bitmap gradient(int w, int h) {
        // ARGB_8888 keeps each colour exactly, so setPixel and getPixel round-trip and sameAs or
        // getPixel comparisons see every change.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Red grows with x, green with y, and blue mixes both modulo 256. On a 200x200
                // picture, pixel (100, 50) is rgb(127, 63, 70): 25500/200 = 127, 12750/200 = 63,
                // and 1350 % 256 = 70. Blue steps by 7 across and 13 down, so no two neighbours
                // match.
                b.setPixel(x, y, Color.rgb(x * 255 / w, y * 255 / h, (x * 7 + y * 13) % 256));
            }
        }
        return b;
    }

    @Test
    public void hexEditingDamagesTheJpegIntoAnotherPicture() {
        Bitmap source = gradient(200, 200);
        JpegEffect hex = HexEffectFactory.create(EffectType.EFFECT_TYPE_HEXEDITING, source);
        hex.applySettings(EffectType.EFFECT_TYPE_HEXEDITING.getProcessor());
        // Damage that reaches the JPEG's tables can leave nothing to decode; another try differs.
        Bitmap damaged = null;
        // A damaged JPEG can fail to decode and leave getResult null, so apply is retried up to
        // ten times. The assertNotNull fails only if all ten tries fail.
        for (int attempt = 0; attempt < 10 && damaged == null; attempt++) {
            hex.apply();
            damaged = hex.getResult();
        }
        assertNotNull(damaged);

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        Bitmap clean = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
        assertFalse(clean.sameAs(damaged));
        // The damage starts after the start-of-scan marker, past the tables that decoding needs.
        byte[] bytes = jpeg.toByteArray();
        // The loop has no bound and relies on the encoded bytes containing the 0xFF 0xDA pair.
        int scan = 0;
        while (!(bytes[scan] == (byte) 0xFF && bytes[scan + 1] == (byte) 0xDA)) {
            scan++;
        }
        // dataOffset is private and read by reflection. It must point at the first byte after the
        // two marker bytes: a marker at 600 gives 602.
        assertEquals(scan + 2, (int) ReflectionHelpers.getField(hex, "dataOffset"));

        // With count 0 no byte is changed, so the decode equals the clean picture.
        hex.setFloatParam("count", 0);
        hex.apply();
        assertTrue(clean.sameAs(hex.getResult()));
    }

    /** Touches the brush at (0.7, 0.7) of a 200x200 picture; returns the changed pixels' bounds. */
    private static int[] brushAndCompare(EffectType type, int tiles, float... extraMoveTo) {
        // Each call builds a fresh gradient, so no brush sees an earlier test's strokes.
        BaseEffect brush = CanvasEffectFactory.create(type, gradient(200, 200));
        brush.applySettings(type.getProcessor());
        // Setting tiles after applySettings overrides that parameter's default from the processor.
        brush.setFloatParam("count", tiles);
        Bitmap before = brush.getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        // Touch coordinates are fractions of the picture: 0.7 of 200 is pixel 140.
        brush.onTouch(0.7f, 0.7f, MotionEvent.ACTION_DOWN);
        // extraMoveTo holds x, y pairs. An odd length would read past the end at i + 1.
        for (int i = 0; i < extraMoveTo.length; i += 2) {
            brush.onTouch(extraMoveTo[i], extraMoveTo[i + 1], MotionEvent.ACTION_MOVE);
        }
        Bitmap after = brush.getBitmap();
        int[] bounds = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1};
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                if (before.getPixel(x, y) != after.getPixel(x, y)) {
                    bounds[0] = Math.min(bounds[0], x);
                    bounds[1] = Math.min(bounds[1], y);
                    bounds[2] = Math.max(bounds[2], x);
                    bounds[3] = Math.max(bounds[3], y);
                }
            }
        }
        assertTrue(type + " changed nothing", bounds[2] >= 0);
        return bounds;
    }

    /**
     * The check is inclusive on all four sides, and a failure prints the actual bounds.
     */
    private static void assertWithin(int[] bounds, int left, int top, int right, int bottom) {
        assertTrue(Arrays.toString(bounds), bounds[0] >= left && bounds[1] >= top
                && bounds[2] <= right && bounds[3] <= bottom);
    }

    /**
     * Each box is the touch point at 140 plus or minus the brush reach. For example, the blend
     * brush gives 140 - 10 = 130 to 140 + 10 = 150. For repeat only the horizontal extent is
     * bounded; top and bottom are open from 0 to 199.
     */
    @Test
    public void canvasBrushesPaintOnlyNearTheTouch() {
        // 140,140 is the touch; block disp moves tiles of at most 5 px within half a 20 px tile.
        assertWithin(brushAndCompare(EffectType.EFFECT_TYPE_HACKER, 5), 130, 130, 155, 155);
        // Blend brush: a square of radius 0.05 * 200 = 10 px.
        assertWithin(brushAndCompare(EffectType.EFFECT_TYPE_BLENDBRUSH, 1), 130, 130, 150, 150);
        // Scan brush: radius 0.1 * 200 = 20 px.
        assertWithin(brushAndCompare(EffectType.EFFECT_TYPE_SCANBRUSH, 1), 120, 120, 160, 160);
        // Repeat: a drag to the right grabs the picture right of the touch and stamps it 10 px on.
        assertWithin(brushAndCompare(EffectType.EFFECT_TYPE_REPEAT, 1, 0.8f, 0.7f, 0.85f, 0.7f),
                150, 0, 199, 199);
    }

    @Test
    public void blendRadiusSetAsParameterWidensTheBrush() {
        // Without applySettings the brush keeps the factory's defaults apart from radius.
        BaseEffect brush = CanvasEffectFactory.create(EffectType.EFFECT_TYPE_BLENDBRUSH, gradient(200, 200));
        // A radius of 0.2 of 200 is 40 px around (100, 100). Pixel (65, 65) lies 35 px off on each
        // axis: inside 40, but outside a 10 px brush, so a change there shows the parameter was
        // used.
        brush.setFloatParam("radius", 0.2f);
        Bitmap before = brush.getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        brush.onTouch(0.5f, 0.5f, MotionEvent.ACTION_DOWN);
        assertNotEquals(before.getPixel(65, 65), brush.getBitmap().getPixel(65, 65));
    }

    @Test
    public void brushesTouchedWithATinyRegionOrDraggedOffTheEdgeStillAnswer() throws Exception {
        // Scan brush: a 12 px square split into 15 bands gives bands under a pixel high.
        BaseEffect smear = CanvasEffectFactory.create(EffectType.EFFECT_TYPE_SCANBRUSH, gradient(200, 200));
        // 0.03 * 200 = 6 px of radius makes the 12 px square, and 12 / 15 = 0.8 px per band.
        smear.setFloatParam("radius", 0.03f);
        smear.setFloatParam("numLines", 15);
        // Touching on its own thread lets a hang fail the test through the join timeout instead of
        // stalling the run.
        Thread touch = new Thread(() -> smear.onTouch(0.5f, 0.5f, MotionEvent.ACTION_DOWN));
        touch.start();
        touch.join(10000);
        // Still alive after the ten-second join means onTouch never returned.
        assertFalse("the brush hangs", touch.isAlive());

        // Repeat: a drag from the left edge out of the picture grabs nothing; back in, it grabs and stamps.
        BaseEffect repeat = CanvasEffectFactory.create(EffectType.EFFECT_TYPE_REPEAT, gradient(200, 200));
        Bitmap before = repeat.getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        repeat.onTouch(0.0f, 0.5f, MotionEvent.ACTION_DOWN);
        repeat.onTouch(-0.1f, 0.5f, MotionEvent.ACTION_MOVE);
        repeat.onTouch(0.1f, 0.5f, MotionEvent.ACTION_MOVE);
        repeat.onTouch(0.2f, 0.5f, MotionEvent.ACTION_MOVE);
        // sameAs false means at least one pixel changed during the drag.
        assertFalse(before.sameAs(repeat.getBitmap()));
    }

    @Test
    public void pixelSortOrdersTheBandBelowTheCursor() {
        // The eight reds are all different, so each position of the sorted column is fixed. Only
        // columns 99 and 100 carry them; every other pixel is blue.
        int[] shades = {40, 200, 90, 250, 10, 160, 120, 70};
        Bitmap b = Bitmap.createBitmap(200, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        for (int x = 99; x <= 100; x++) {
            for (int y = 0; y < 8; y++) {
                b.setPixel(x, y, Color.rgb(shades[y], 0, 0));
            }
        }
        PixelEffect sort = PixelEffectFactory.create(EffectType.EFFECT_TYPE_PIXELSORT, b);
        sort.applySettings(EffectType.EFFECT_TYPE_PIXELSORT.getProcessor());
        // An x of 0.5 of 200 is column 100, and a y of 0 puts the whole 8-row height below the
        // cursor.
        sort.setCursor(0.5f, 0.0f, 0);
        sort.apply();
        // The default order is descending, and its choice says so.
        assertEquals("Descending", EffectType.EFFECT_TYPE_PIXELSORT.getProcessor().getChoiceParams().get(1).getChoices().get(0).getLabel());
        assertEquals(Arrays.asList(250, 200, 160, 120, 90, 70, 40, 10), redColumn(sort.getResult(), 99));
        assertEquals(Arrays.asList(250, 200, 160, 120, 90, 70, 40, 10), redColumn(sort.getResult(), 100));
        // Column 101 stays pure blue, so the sort does not spread past columns 99 and 100.
        assertEquals(Color.BLUE, sort.getResult().getPixel(101, 3));

        // The same engine is applied again with only the order flipped, so the column reverses.
        sort.setIntParam("isAscending", 1);
        sort.apply();
        assertEquals(Arrays.asList(10, 40, 70, 90, 120, 160, 200, 250), redColumn(sort.getResult(), 99));
    }

    @Test
    public void pixelSortWithRepeatSortsEachHueRunOnItsOwn() {
        // There are three red pixels, then three blue ones. With repeat on, each run is sorted on
        // its own: reds become 200, 120, 50 and blues 220, 90, 30, rather than all six mixed by
        // brightness.
        int[] column = {Color.rgb(50, 0, 0), Color.rgb(200, 0, 0), Color.rgb(120, 0, 0),
                Color.rgb(0, 0, 30), Color.rgb(0, 0, 220), Color.rgb(0, 0, 90)};
        Bitmap b = Bitmap.createBitmap(200, column.length, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < column.length; y++) {
            b.setPixel(100, y, column[y]);
        }
        PixelEffect sort = PixelEffectFactory.create(EffectType.EFFECT_TYPE_PIXELSORT, b);
        sort.applySettings(EffectType.EFFECT_TYPE_PIXELSORT.getProcessor());
        sort.setIntParam("isRepeat", 1);
        sort.setCursor(0.5f, 0.0f, 0);
        sort.apply();
        List<Integer> sorted = new ArrayList<>();
        for (int y = 0; y < column.length; y++) {
            sorted.add(sort.getResult().getPixel(100, y));
        }
        assertEquals(Arrays.asList(Color.rgb(200, 0, 0), Color.rgb(120, 0, 0), Color.rgb(50, 0, 0),
                Color.rgb(0, 0, 220), Color.rgb(0, 0, 90), Color.rgb(0, 0, 30)), sorted);
    }

    /**
     * Reads the red channel of column x from top to bottom.
     */
    private static List<Integer> redColumn(Bitmap b, int x) {
        List<Integer> reds = new ArrayList<>();
        for (int y = 0; y < b.getHeight(); y++) {
            reds.add(Color.red(b.getPixel(x, y)));
        }
        return reds;
    }

    @Test
    public void theGridOfASurfaceRunsAlongItsRowsAndColumns() {
        // Each line is a pair of indices, so k steps by two. With 3 vertices per row, a row
        // neighbour is +1 and a column neighbour is +3. On a 3x3 grid there are 6 row segments and
        // 6 column segments, so 24 indices split at 12.
        SurfaceModel grid = new SurfaceModel(1f, 1);
        ShortBuffer lines = grid.indexBuffers[SurfaceModel.DrawType.DRAW_GRID_LINES.ordinal()];
        int count = grid.indexCounts[SurfaceModel.DrawType.DRAW_GRID_LINES.ordinal()];
        // 3 x 3 vertices: the first half joins row neighbours, the second half column neighbours.
        for (int k = 0; k < count; k += 2) {
            int from = lines.get(k);
            int to = lines.get(k + 1);
            assertEquals(from + (k < count / 2 ? 1 : 3), to);
        }
    }

    @Test
    public void copyKeepsEverySettingApartFromTheOriginal() {
        Effect effect = new Effect();
        effect.addRangeParameter("amount", 0, 2, 0.5);
        effect.addChoiceParameter("mode", 1, Arrays.asList(new EffectChoice("A", 0), new EffectChoice("B", 7)));
        effect.addColorParameter("tint", new float[]{1, 0, 0});
        effect.setDefaultPosition(new PointF(0.2f, 0.3f));
        float[] matrix = new float[16];
        matrix[5] = 3;
        effect.setModelMatrix(matrix);

        effect.addAnimationChoiceParameter("animate", 0, Arrays.asList(new EffectChoice("Off", 0)), true);

        Effect copy = effect.copy();
        assertTrue(copy.getChoiceParams().get(1).isEnabled());
        assertEquals(effect.getParameters(), copy.getParameters());
        assertEquals(0.5, copy.getFloatParams().get(0).getValue(), 0);
        // getSecond returns 2.0, the upper bound given to addRangeParameter.
        assertEquals(2.0, copy.getFloatParams().get(0).getSecond(), 0);
        assertEquals(1, (int) copy.getChoiceParams().get(0).getSelectedIndex());
        assertEquals(7, (int) copy.getChoiceParams().get(0).getChoices().get(1).getValue());
        assertEquals(1f, copy.getColorModels().get(0).getValues()[0], 0);
        assertEquals(0.3f, copy.getPosition().y, 0);
        assertEquals(3f, copy.getModelMatrix()[5], 0);

        copy.getFloatParams().get(0).setValue(1.5);
        copy.getChoiceParams().get(0).setSelectedIndex(0);
        copy.getColorModels().get(0).setColor(new float[]{0, 1, 0});
        // getPosition returns a PointF changed in place. The original's x staying 0.2 shows the
        // copy holds its own point.
        copy.getPosition().x = 0.9f;
        copy.getModelMatrix()[5] = 4;
        assertEquals(0.5, effect.getFloatParams().get(0).getValue(), 0);
        assertEquals(1, (int) effect.getChoiceParams().get(0).getSelectedIndex());
        assertEquals(1f, effect.getColorModels().get(0).getValues()[0], 0);
        assertEquals(0.2f, effect.getPosition().x, 0);
        assertEquals(3f, effect.getModelMatrix()[5], 0);
    }
}
