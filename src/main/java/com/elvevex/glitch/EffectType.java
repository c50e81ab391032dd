/*
 * Holds the fixed table of effects the app offers, one enum constant per effect. Each constant is
 * built with a numeric id, an on-screen title, an animation flag, a swap flag, a GIF mode, one
 * Effect processor instance, a drawable icon, the pipeline that renders it, a preview flag and a
 * menu category. Callers read these through getters. setSelected, setAnimated and setProcessor
 * change state on the constant itself, and each constant exists once per process, so every part of
 * the app that holds it sees the change. usesNonGlesRenderer derives its answer from the render
 * type instead of storing a flag.
 */
package com.elvevex.glitch;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effects.AmountEffect;
import com.elvevex.glitch.effects.AmountFilter;
import com.elvevex.glitch.effects.AmountSpeedFilter;
import com.elvevex.glitch.effects.BlockFilter;
import com.elvevex.glitch.effects.BorderEffect;
import com.elvevex.glitch.effects.BubbleEffect;
import com.elvevex.glitch.effects.CenterEffect;
import com.elvevex.glitch.effects.ChannelSwapEffect;
import com.elvevex.glitch.effects.ChromaShiftEffect;
import com.elvevex.glitch.effects.ColorModeEffect;
import com.elvevex.glitch.effects.ColorOffsetEffect;
import com.elvevex.glitch.effects.CornerEffect;
import com.elvevex.glitch.effects.CrtEffect;
import com.elvevex.glitch.effects.DotScreenEffect;
import com.elvevex.glitch.effects.DuotoneEffect;
import com.elvevex.glitch.effects.EdgeModeFilter;
import com.elvevex.glitch.effects.ElementSizeEffect;
import com.elvevex.glitch.effects.EmptyEffect;
import com.elvevex.glitch.effects.FlipEffect;
import com.elvevex.glitch.effects.GlitchAmountFilter;
import com.elvevex.glitch.effects.GlitchAmplitudeFilter;
import com.elvevex.glitch.effects.GlitchEffect;
import com.elvevex.glitch.effects.GrowEffect;
import com.elvevex.glitch.effects.HueSaturationEffect;
import com.elvevex.glitch.effects.HueSaturationFilter;
import com.elvevex.glitch.effects.IconEffect;
import com.elvevex.glitch.effects.IdentityEffect;
import com.elvevex.glitch.gles.KnittedEffect;
import com.elvevex.glitch.effects.LedScreenEffect;
import com.elvevex.glitch.effects.MeltEffect;
import com.elvevex.glitch.effects.MonochromeEffect;
import com.elvevex.glitch.effects.MosaicEffect;
import com.elvevex.glitch.gles.MosaicTilesEffect;
import com.elvevex.glitch.effects.MovingDirectionEffect;
import com.elvevex.glitch.effects.MovingEffect;
import com.elvevex.glitch.effects.OriginEffect;
import com.elvevex.glitch.effects.ParticleEffect;
import com.elvevex.glitch.effects.PixelateEffect;
import com.elvevex.glitch.effects.PlainEffect;
import com.elvevex.glitch.effects.PointCloudEffect;
import com.elvevex.glitch.effects.PosterEffect;
import com.elvevex.glitch.effects.ReactionEffect;
import com.elvevex.glitch.effects.ResizeEffect;
import com.elvevex.glitch.effects.RingFilter;
import com.elvevex.glitch.effects.ScaleFilter;
import com.elvevex.glitch.effects.ScanEffect;
import com.elvevex.glitch.effects.ShakeEffect;
import com.elvevex.glitch.effects.SharpenEffect;
import com.elvevex.glitch.effects.ShiftChannelEffect;
import com.elvevex.glitch.effects.ShrinkEffect;
import com.elvevex.glitch.effects.SignedAmountFilter;
import com.elvevex.glitch.effects.SkewEffect;
import com.elvevex.glitch.effects.SliceEffect;
import com.elvevex.glitch.effects.SmearEffect;
import com.elvevex.glitch.effects.SquaresEffect;
import com.elvevex.glitch.effects.StepColorEffect;
import com.elvevex.glitch.effects.StrengthAmountFilter;
import com.elvevex.glitch.effects.StrengthEffect;
import com.elvevex.glitch.effects.StripeEffect;
import com.elvevex.glitch.effects.ThresholdFilter;
import com.elvevex.glitch.effects.TwoToneEffect;
import com.elvevex.glitch.effects.VibrateEffect;
import com.elvevex.glitch.effects.WidthDensityEffect;
import com.elvevex.glitch.effects.WobblerEffect;
import com.elvevex.glitch.effects.ZoomEffect;
import com.elvevex.glitch.effects2.BlendBrushSettings;
import com.elvevex.glitch.effects2.HackerSettings;
import com.elvevex.glitch.effects2.PixelSmearSettings;
import com.elvevex.glitch.effects2.RepeatSettings;
import com.elvevex.glitch.hexedit.HexEditSettings;
import com.elvevex.glitch.pixelsort.PixelSortSettings;

/**
 * Constants are declared grouped by category: NONE and the 3D scene, the image-only tools, then
 * COLOR_SHIFT, GLITCH, COLOR_CHANGE, PIXELATE, MOSAIC, TILE, DISTORTION, EDGE and OTHERS, so
 * values() walks them category by category. The ids are a separate numbering. Across the 72
 * constants every id from 0 to 71 is used exactly once, but not in declaration order, so getId()
 * and ordinal() differ; EFFECT_TYPE_HEXEDITING has ordinal 2 and id 5.
 */
public enum EffectType {
    /**
     * Arguments run id, title, animated, swappable, gifType, processor, icon, renderType,
     * hasPreview, category. The GIF mode comes before the processor here, unlike the field order
     * below, which is easy to get wrong when adding an entry. EFFECT_TYPE_NONE carries a plain
     * Effect rather than a subclass, with the GLES pipeline and the ALL category.
     */
    EFFECT_TYPE_NONE(0, "NONE", false, false, GifType.GIF_TYPE_NONE, new Effect(), R.drawable.effect_none, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.ALL),
    /**
     * The only constant passed true for swappable, so isSwappable() returns true for this entry
     * alone.
     */
    EFFECT_TYPE_3DSCENE(1, "3D SCENE", true, true, GifType.GIF_TYPE_MANUAL, new PointCloudEffect(), R.drawable.effect_3d, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.THREE_D),
    /**
     * This entry and the five after it are the only ones whose render type is not GLITCH_TYPE_GLES
     * (hex, pixels or canvas). All six also use GIF_TYPE_NONE, hasPreview false and
     * EffectCategory.IMAGE_ONLY. Their processor objects come from the hexedit, pixelsort and
     * effects2 packages.
     */
    EFFECT_TYPE_HEXEDITING(5, "HEX EDITING", false, false, GifType.GIF_TYPE_NONE, new HexEditSettings(), R.drawable.effect_hexediting, GlitchType.GLITCH_TYPE_HEX, false, EffectCategory.IMAGE_ONLY),
    EFFECT_TYPE_PIXELSORT(6, "PIXEL SORT", true, false, GifType.GIF_TYPE_NONE, new PixelSortSettings(), R.drawable.effect_pixelsort, GlitchType.GLITCH_TYPE_PIXELS, false, EffectCategory.IMAGE_ONLY),
    EFFECT_TYPE_HACKER(7, "BLOCK DISP", false, false, GifType.GIF_TYPE_NONE, new HackerSettings(), R.drawable.effect_blockdisp, GlitchType.GLITCH_TYPE_CANVAS, false, EffectCategory.IMAGE_ONLY),
    EFFECT_TYPE_REPEAT(8, "REPEAT", false, false, GifType.GIF_TYPE_NONE, new RepeatSettings(), R.drawable.effect_repeat, GlitchType.GLITCH_TYPE_CANVAS, false, EffectCategory.IMAGE_ONLY),
    EFFECT_TYPE_BLENDBRUSH(9, "BLEND BRUSH", false, false, GifType.GIF_TYPE_NONE, new BlendBrushSettings(), R.drawable.effect_blendbrush, GlitchType.GLITCH_TYPE_CANVAS, false, EffectCategory.IMAGE_ONLY),
    EFFECT_TYPE_SCANBRUSH(10, "SCAN BRUSH", true, false, GifType.GIF_TYPE_NONE, new PixelSmearSettings(), R.drawable.effect_scanbrush, GlitchType.GLITCH_TYPE_CANVAS, false, EffectCategory.IMAGE_ONLY),
    /**
     * From here to the end of the list every entry uses the GLES pipeline with hasPreview true.
     * The GIF mode is AUTO or MANUAL, except for EFFECT_TYPE_LOOP33.
     */
    EFFECT_TYPE_2WAYSSHIFT(23, "RGB SHIFT", false, false, GifType.GIF_TYPE_MANUAL, new ShiftChannelEffect(), R.drawable.effect_rgbcos, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.COLOR_SHIFT),
    EFFECT_TYPE_CHANNELSHIFT(24, "CHANNEL SHIFT", true, false, GifType.GIF_TYPE_MANUAL, new ChromaShiftEffect(), R.drawable.effect_redcyan, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.COLOR_SHIFT),
    EFFECT_TYPE_MELTTOSIDE(15, "MELT", false, false, GifType.GIF_TYPE_MANUAL, new MeltEffect(), R.drawable.effect_meltdown, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.COLOR_SHIFT),
    EFFECT_TYPE_ULTRASPIDER(18, "ULTRASPIDER", false, false, GifType.GIF_TYPE_AUTO, new StrengthEffect(), R.drawable.effect_ultraspider, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.COLOR_SHIFT),
    EFFECT_TYPE_RGBSCAN(19, "RGB SCAN", true, false, GifType.GIF_TYPE_MANUAL, new ScanEffect(), R.drawable.effect_rgbscan, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.COLOR_SHIFT),
    /**
     * In the GLITCH group every entry uses GIF_TYPE_AUTO except EFFECT_TYPE_GLITCHU, which is
     * MANUAL.
     */
    EFFECT_TYPE_GLITCHBOI(4, "GLITCH BOI", false, false, GifType.GIF_TYPE_AUTO, new GlitchAmplitudeFilter(), R.drawable.effect_glitch_boi, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.GLITCH),
    EFFECT_TYPE_GLITCHA(25, "GLITCHER", false, false, GifType.GIF_TYPE_AUTO, new AmountSpeedFilter(), R.drawable.effect_glitchr, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.GLITCH),
    EFFECT_TYPE_GLITCHY(31, "GLITCHY", false, false, GifType.GIF_TYPE_AUTO, new GlitchAmountFilter(), R.drawable.effect_glitchy, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.GLITCH),
    EFFECT_TYPE_SHAMPAIN(33, "GLITCHE", true, false, GifType.GIF_TYPE_AUTO, new GlitchEffect(), R.drawable.effect_glitche, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.GLITCH),
    EFFECT_TYPE_GLITCHBAR(14, "GLITCHI", false, false, GifType.GIF_TYPE_AUTO, new ThresholdFilter(), R.drawable.effect_glitchi, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.GLITCH),
    EFFECT_TYPE_GLITCHO(47, "GLITCHO", true, false, GifType.GIF_TYPE_AUTO, new SignedAmountFilter(), R.drawable.effect_glitcho, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.GLITCH),
    EFFECT_TYPE_GLITCHD(54, "GLITCHR", true, false, GifType.GIF_TYPE_AUTO, new BlockFilter(), R.drawable.effect_glitcher, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.GLITCH),
    EFFECT_TYPE_CHANNELSSHAKE(27, "SHAKING", false, false, GifType.GIF_TYPE_AUTO, new ShakeEffect(), R.drawable.effect_shaking, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.GLITCH),
    EFFECT_TYPE_GLITCHU(64, "GLITCHU", true, false, GifType.GIF_TYPE_MANUAL, new StrengthAmountFilter(), R.drawable.effect_glitchu, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.GLITCH),
    EFFECT_TYPE_BROKEN(60, "BROKEN", true, false, GifType.GIF_TYPE_AUTO, new EmptyEffect(), R.drawable.effect_broken, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.GLITCH),
    EFFECT_TYPE_COLORCHANGE(30, "COLOR CHANGE", false, false, GifType.GIF_TYPE_MANUAL, new ColorOffsetEffect(), R.drawable.effect_color_change, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.COLOR_CHANGE),
    EFFECT_TYPE_HUE(26, "HUE SATURATION", false, false, GifType.GIF_TYPE_MANUAL, new HueSaturationEffect(), R.drawable.effect_hue, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.COLOR_CHANGE),
    EFFECT_TYPE_CHANNELSWAP(21, "RGB SWAP", false, false, GifType.GIF_TYPE_MANUAL, new ChannelSwapEffect(), R.drawable.effect_rgbswap, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.COLOR_CHANGE),
    EFFECT_TYPE_DUOTONE(62, "DUO TONE", true, false, GifType.GIF_TYPE_MANUAL, new TwoToneEffect(), R.drawable.effect_pink_tone, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.COLOR_CHANGE),
    EFFECT_TYPE_COLORIZE(63, "COLORIZE", true, false, GifType.GIF_TYPE_MANUAL, new DuotoneEffect(), R.drawable.effect_colorize, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.COLOR_CHANGE),
    EFFECT_TYPE_RAINBOW(41, "RAINBOW", true, false, GifType.GIF_TYPE_AUTO, new PosterEffect(), R.drawable.effect_rainbow, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.COLOR_CHANGE),
    EFFECT_TYPE_RAINBOWSORT(3, "RAINBOW SORT", true, false, GifType.GIF_TYPE_MANUAL, new ParticleEffect(), R.drawable.effect_rainbowsort, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.COLOR_CHANGE),
    EFFECT_TYPE_PIXELATE(34, "PIXELATE", false, false, GifType.GIF_TYPE_MANUAL, new MosaicEffect(), R.drawable.effect_pixelate, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.PIXELATE),
    EFFECT_TYPE_POLARPIXELATE(70, "POLAR PIXELATE", true, false, GifType.GIF_TYPE_MANUAL, new BorderEffect(), R.drawable.effect_polarpixelate, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.PIXELATE),
    EFFECT_TYPE_METALPIXELATE(71, "METAL PIXELATE", false, false, GifType.GIF_TYPE_MANUAL, new PixelateEffect(), R.drawable.effect_metalpixelate, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.PIXELATE),
    EFFECT_TYPE_STEPCOLOR(40, "STEP COLOR", false, false, GifType.GIF_TYPE_MANUAL, new StepColorEffect(), R.drawable.effect_stepblue, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.PIXELATE),
    EFFECT_TYPE_MONOCOLORPIXELATE(69, "MONO PIXELATE", true, false, GifType.GIF_TYPE_MANUAL, new MonochromeEffect(), R.drawable.effect_pixelate2, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.PIXELATE),
    EFFECT_TYPE_PIXELSHINE(68, "PIXEL SHINE", true, false, GifType.GIF_TYPE_MANUAL, new ResizeEffect(), R.drawable.effect_pixelshine, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.PIXELATE),
    /**
     * EFFECT_TYPE_MOSAIC and EFFECT_TYPE_KNITTED take processors from the gles package, while the
     * rest of the group use classes from the effects package.
     */
    EFFECT_TYPE_MOSAIC(67, "MOSAIC", true, false, GifType.GIF_TYPE_MANUAL, new MosaicTilesEffect(), R.drawable.effect_mosaic, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.MOSAIC),
    EFFECT_TYPE_ASCII(37, "ASCII 1", false, false, GifType.GIF_TYPE_MANUAL, new ZoomEffect(), R.drawable.effect_ascii, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.MOSAIC),
    EFFECT_TYPE_ASCII2(38, "ASCII 2", false, false, GifType.GIF_TYPE_MANUAL, new ShrinkEffect(), R.drawable.effect_ascii2, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.MOSAIC),
    EFFECT_TYPE_HALFTONECMYK(42, "HALFTONE CMYK", false, false, GifType.GIF_TYPE_MANUAL, new ScaleFilter(), R.drawable.effect_halftonecmyk, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.MOSAIC),
    EFFECT_TYPE_CRT(45, "CRT", true, false, GifType.GIF_TYPE_MANUAL, new CrtEffect(), R.drawable.effect_crt, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.MOSAIC),
    EFFECT_TYPE_LEDSCREEN(49, "LED SCREEN", true, false, GifType.GIF_TYPE_MANUAL, new LedScreenEffect(), R.drawable.effect_ledscreen, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.MOSAIC),
    EFFECT_TYPE_DOTSGREY(52, "DOTS GREY", false, false, GifType.GIF_TYPE_MANUAL, new ElementSizeEffect(), R.drawable.effect_dotscreen, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.MOSAIC),
    EFFECT_TYPE_KNITTED(55, "KNITTED", true, false, GifType.GIF_TYPE_MANUAL, new KnittedEffect(), R.drawable.effect_knitted, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.MOSAIC),
    EFFECT_TYPE_ASCIISKULL(61, "ASCII SKULL", true, false, GifType.GIF_TYPE_MANUAL, new GrowEffect(), R.drawable.effect_asciiskull, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.MOSAIC),
    EFFECT_TYPE_DOTSCREEN(65, "DOT SCREEN", true, false, GifType.GIF_TYPE_MANUAL, new DotScreenEffect(), R.drawable.effect_dots, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.MOSAIC),
    EFFECT_TYPE_MIRROR(16, "MIRROR", false, false, GifType.GIF_TYPE_MANUAL, new StripeEffect(), R.drawable.effect_mirror, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.TILE),
    EFFECT_TYPE_QUADRA(12, "QUAD", false, false, GifType.GIF_TYPE_MANUAL, new FlipEffect(), R.drawable.effect_quad, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.TILE),
    EFFECT_TYPE_SQUARES(43, "SQUARES", true, false, GifType.GIF_TYPE_MANUAL, new SquaresEffect(), R.drawable.effect_squares, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.TILE),
    /**
     * Apart from EFFECT_TYPE_NONE, this is the only GLES entry with GIF_TYPE_NONE.
     */
    EFFECT_TYPE_LOOP33(46, "3x3", true, false, GifType.GIF_TYPE_NONE, new PlainEffect(), R.drawable.effect_3x3, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.TILE),
    EFFECT_TYPE_WOBBLER(11, "WOBBLER", false, false, GifType.GIF_TYPE_AUTO, new WobblerEffect(), R.drawable.effect_wobbler, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.DISTORTION),
    EFFECT_TYPE_WOBBLE(20, "WOBBLE", false, false, GifType.GIF_TYPE_AUTO, new CornerEffect(), R.drawable.effect_wobble, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.DISTORTION),
    EFFECT_TYPE_PINCH(28, "PINCH", false, false, GifType.GIF_TYPE_MANUAL, new CenterEffect(), R.drawable.effect_pinch, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.DISTORTION),
    EFFECT_TYPE_CHICCO(29, "CHICCO", true, false, GifType.GIF_TYPE_MANUAL, new SkewEffect(), R.drawable.effect_chicco, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.DISTORTION),
    EFFECT_TYPE_BENDING(36, "MELTY", false, false, GifType.GIF_TYPE_MANUAL, new MovingEffect(), R.drawable.effect_melty, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.DISTORTION),
    EFFECT_TYPE_FRESNEL(48, "FRESNEL", true, false, GifType.GIF_TYPE_AUTO, new RingFilter(), R.drawable.effect_fresnel, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.DISTORTION),
    EFFECT_TYPE_SIMPLESINE(53, "SINE WAVE", true, false, GifType.GIF_TYPE_AUTO, new MovingDirectionEffect(), R.drawable.effect_sinewave, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.DISTORTION),
    /**
     * In the EDGE group every entry uses GIF_TYPE_MANUAL except EFFECT_TYPE_PENCIL, which is AUTO.
     */
    EFFECT_TYPE_EDGE(50, "EDGE", true, false, GifType.GIF_TYPE_MANUAL, new AmountFilter(), R.drawable.effect_edge, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.EDGE),
    EFFECT_TYPE_EDGEGLOW(22, "EDGE GLOW", false, false, GifType.GIF_TYPE_MANUAL, new HueSaturationFilter(), R.drawable.effect_edgeglow, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.EDGE),
    EFFECT_TYPE_EDGECOLOR(51, "EDGE COLOR", true, false, GifType.GIF_TYPE_MANUAL, new EdgeModeFilter(), R.drawable.effect_pinkedge, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.EDGE),
    EFFECT_TYPE_PENCIL(17, "PENCIL", false, false, GifType.GIF_TYPE_AUTO, new VibrateEffect(), R.drawable.effect_pencil, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.EDGE),
    EFFECT_TYPE_CELSHADING(32, "CEL SHADING", false, false, GifType.GIF_TYPE_MANUAL, new SharpenEffect(), R.drawable.effect_celshading, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.EDGE),
    EFFECT_TYPE_CROSSHATCH(44, "CROSSHATCH", true, false, GifType.GIF_TYPE_MANUAL, new WidthDensityEffect(), R.drawable.effect_crosshatch, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.EDGE),
    EFFECT_TYPE_NOWINCOLOR(35, "NOW IN COLOR", false, false, GifType.GIF_TYPE_MANUAL, new AmountEffect(), R.drawable.effect_nowincolor, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.EDGE),
    EFFECT_TYPE_DITHER(2, "DITHER", false, false, GifType.GIF_TYPE_MANUAL, new IconEffect(), R.drawable.effect_dither, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.OTHERS),
    EFFECT_TYPE_SMEAR(58, "SMEAR", true, false, GifType.GIF_TYPE_AUTO, new SmearEffect(), R.drawable.effect_smear, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.OTHERS),
    EFFECT_TYPE_RAINING(39, "RAINING", false, false, GifType.GIF_TYPE_AUTO, new OriginEffect(), R.drawable.effect_raining, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.OTHERS),
    EFFECT_TYPE_BLUEBERRY(57, "BLUEBERRY", true, false, GifType.GIF_TYPE_AUTO, new IdentityEffect(), R.drawable.effect_blueberry, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.OTHERS),
    EFFECT_TYPE_SLICEPIXEL(56, "MELTING", true, false, GifType.GIF_TYPE_MANUAL, new ColorModeEffect(), R.drawable.effect_melting, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.OTHERS),
    EFFECT_TYPE_LINOCUT(59, "LINOCUT", true, false, GifType.GIF_TYPE_MANUAL, new BubbleEffect(), R.drawable.effect_linocut, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.OTHERS),
    EFFECT_TYPE_SLICER(13, "SLICER", false, false, GifType.GIF_TYPE_MANUAL, new SliceEffect(), R.drawable.effect_slicer, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.OTHERS),
    /**
     * The semicolon closes the constant list. Every constant has been constructed, and its
     * processor object created, by the time EffectType is first used.
     */
    EFFECT_TYPE_HALFTONELINESDOTS(66, "LINES & DOTS", true, false, GifType.GIF_TYPE_MANUAL, new ReactionEffect(), R.drawable.effect_halftonelinesndots, GlitchType.GLITCH_TYPE_GLES, true, EffectCategory.OTHERS);
    
    /**
     * Not a constructor argument, so it starts false for every constant. Setting it on one
     * constant leaves the others untouched, so keeping a single selection is up to callers.
     */
    private boolean selected;
    /**
     * Id from the first constructor argument, independent of ordinal(), so reordering the
     * constants does not change it.
     */
    private int effectId;
    /**
     * Title shown to the user, which need not match the constant name; EFFECT_TYPE_SHAMPAIN shows
     * "GLITCHE".
     */
    private String displayName;
    /**
     * Starts from the table value but can be overwritten through setAnimated, so isAnimated()
     * reports the latest setting.
     */
    private boolean animated;
    private boolean swappable;
    /**
     * One Effect instance per constant, created when the enum initializes and shared by every
     * caller of getProcessor(). Any state it holds is therefore shared too, and setProcessor swaps
     * it for everyone.
     */
    private Effect processor;
    private int iconRes;
    /**
     * GIF mode from the table, AUTO, MANUAL or NONE in the current entries; there is no setter.
     */
    private GifType gifType;
    /**
     * Pipeline that runs the effect; usesNonGlesRenderer() is derived from it.
     */
    private GlitchType renderType;
    /**
     * False exactly for the six non-GLES entries, so hasPreview() currently equals
     * !usesNonGlesRenderer(). The two values are stored independently, though, and a new entry can
     * break that match.
     */
    private boolean hasPreview;
    /**
     * Menu grouping; constants of one category are declared next to each other.
     */
    private EffectCategory category;

    /**
     * Runs once per constant during class initialization. The ten arguments are copied straight
     * into fields with no checks, so a null processor or category is stored as given.
     */
    private EffectType(int id, String title, boolean animated, boolean swappable, GifType gifType, Effect processor, int iconResId, GlitchType renderType, boolean hasPreview, EffectCategory category) {
        this.effectId = id;
        this.displayName = title;
        this.animated = animated;
        this.swappable = swappable;
        this.processor = processor;
        this.iconRes = iconResId;
        this.gifType = gifType;
        this.renderType = renderType;
        this.hasPreview = hasPreview;
        this.category = category;
    }

    /**
     * Replaces the processor on the shared constant for the rest of the process. Later
     * getProcessor() calls from anywhere return the new object, and nothing here rejects null.
     */
    public void setProcessor(Effect processor) {
        this.processor = processor;
    }

    /**
     * Overrides the table's animation flag for every holder of this constant.
     */
    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public EffectCategory getCategory() {
        return this.category;
    }

    /**
     * Changes only this constant's flag; other constants keep whatever selected value they already
     * had.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public GifType getGifType() {
        return this.gifType;
    }

    public GlitchType getRenderType() {
        return this.renderType;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * Returns the explicit id, not ordinal(); EFFECT_TYPE_DITHER gives 2 while its ordinal is 64.
     */
    public int getId() {
        return this.effectId;
    }

    /**
     * Returns the shared instance itself, so changes made through it reach every caller.
     */
    public Effect getProcessor() {
        return this.processor;
    }

    public boolean hasPreview() {
        return this.hasPreview;
    }

    public boolean isSwappable() {
        return this.swappable;
    }

    /**
     * Reflects the last setAnimated call if there was one, otherwise the table value.
     */
    public boolean isAnimated() {
        return this.animated;
    }

    public boolean isSelected() {
        return this.selected;
    }

    /**
     * Any render type other than GLITCH_TYPE_GLES gives true. In the table that means the six
     * entries from EFFECT_TYPE_HEXEDITING to EFFECT_TYPE_SCANBRUSH: EFFECT_TYPE_REPEAT (CANVAS)
     * gives true, while EFFECT_TYPE_MIRROR (GLES) gives false.
     */
    public boolean usesNonGlesRenderer() {
        return this.renderType != GlitchType.GLITCH_TYPE_GLES;
    }
}
