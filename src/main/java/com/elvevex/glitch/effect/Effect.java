/*
 * Describes one shader effect: its range, choice and color parameters, an optional position point
 * and model matrix, a fixed pass-through vertex shader, and shader source taken from
 * SecureEnvironment. Parameters are added through the add methods and read back as the internal
 * lists, so edits made through the getters change the effect itself. copy builds a new Effect by
 * replaying the add and set calls. getParameters flattens all parameter names for lookups such as
 * isMotionAware.
 */
package com.elvevex.glitch.effect;

import android.graphics.PointF;

import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;
import java.util.List;

public class Effect {

    private List<EffectParam> params = new ArrayList<EffectParam>();
    private List<ChoiceParam> choiceParams = new ArrayList<ChoiceParam>();
    private List<ColorModel> colorModels = new ArrayList<ColorModel>();
    private List<Object> others = new ArrayList<Object>();
    private PointF point = null;
    private float matrix[] = null;

    /**
     * Range values, choice lists, the point and the matrix get fresh containers. Color value
     * arrays and EffectChoice objects are shared between the original and the copy.
     */
    public Effect copy() {
        Effect copy = new Effect();
        for (int i = 0; i < params.size(); i++) {
            copy.addRangeParameter(params.get(i).getName(),
                    params.get(i).getFirst(),
                    params.get(i).getSecond(),
                    params.get(i).getValue());
        }
        for (int i=0; i<choiceParams.size();i++) {
            // The animation variant is used so the copy keeps each choice's enabled flag, which
            // addChoiceParameter would leave false.
            copy.addAnimationChoiceParameter(choiceParams.get(i).getName(),
                    choiceParams.get(i).getSelectedIndex(),
                    new ArrayList<EffectChoice>(choiceParams.get(i).getChoices()),
                    choiceParams.get(i).isEnabled());
        }
        for (int i=0; i<colorModels.size(); i++) {
            copy.addColorParameter(colorModels.get(i).getName(), colorModels.get(i).getValues());
        }
        if (point != null) {
            PointF newPoint = new PointF(point.x, point.y);
            copy.setDefaultPosition(newPoint);
        }
        if (matrix != null) {
            // The copy gets its own 16-float array, so edits to one effect's matrix do not reach
            // the other.
            float newMatrix[] = new float[16];;
            System.arraycopy(matrix, 0, newMatrix, 0, matrix.length);
            copy.setModelMatrix(newMatrix);
        }
        return copy;
    }

    public void setDefaultPosition(PointF point) {
        this.point = point;
    }

    public void addRangeParameter(String name, double leftRange, double rightRange,
                         double defaultValue) {
        params.add(new EffectParam(name, leftRange, rightRange, defaultValue));
    }

    public void addChoiceParameter(String name, int defaultValue,
                               List<EffectChoice> choices) {
        // The new ChoiceParam starts disabled; use addAnimationChoiceParameter to set the flag.
        choiceParams.add(new ChoiceParam(name, defaultValue, choices));
    }

    public void addAnimationChoiceParameter(String name, int defaultValue,
                               List<EffectChoice> choices, boolean enabled) {
        ChoiceParam choiceParam = new ChoiceParam(name, defaultValue, choices);
        choiceParam.setEnabled(enabled);
        choiceParams.add(choiceParam);
    }

    public void addColorParameter(String name, float values[]) {
        colorModels.add(new ColorModel(name, values));
    }

    public void setModelMatrix(float[] matrix) {
        this.matrix = matrix;
    }

    public String getVertexShader() {
        // Passes the vertex position through unchanged and hands the texture coordinate's xy on as
        // a varying.
        return "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}";
    }

    public List<ColorModel> getColorModels() {
        return colorModels;
    }

    public float[] getModelMatrix() {
        return matrix;
    }

    public List<EffectParam> getFloatParams() {
        return params;
    }

    public List<ChoiceParam> getChoiceParams() {
        return choiceParams;
    }

    public PointF getPosition() {
        return point;
    }

    public String getShaderSource() {
        // Looks the source up from SecureEnvironment under the fixed key "a34".
        return SecureEnvironment.getString("a34");
    }

    public boolean hasSettings() {
        // Only the three parameter lists count, so a position or matrix alone gives false.
        return params.size() > 0
                || choiceParams.size() > 0
                || colorModels.size() > 0;
    }

    public boolean isMotionAware() {
        // True when any range, choice or color parameter is named "moving".
        return getParameters().contains("moving");
    }

    public final ArrayList<String> getParameters() {
        // Names are collected in order: range parameters, then choice parameters, then colors.
        // Duplicates are kept.
        ArrayList<String> names = new ArrayList<String>();
        List<EffectParam> params = getFloatParams();
        if (!params.isEmpty()) {
            for (EffectParam param : params) {
                names.add(param.getName());
            }
        }
        List<ChoiceParam> choicesParams = getChoiceParams();
        if (!choicesParams.isEmpty()) {
            for (ChoiceParam choicesParam : choicesParams) {
                names.add(choicesParam.getName());
            }
        }
        List<ColorModel> colorModels = getColorModels();
        if (!colorModels.isEmpty()) {
            for (ColorModel colorModel : colorModels) {
                names.add(colorModel.getName());
            }
        }
        return names;
    }

    public String[] getTextures() {
        // Returns null, so callers must handle a null result.
        return null;
    }
}
