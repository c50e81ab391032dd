/*
 * Sets up a point-cloud effect with range, draw-type and clear-color parameters and a fixed tilted
 * model matrix. It is the only effect here that also supplies its own vertex shader, and both
 * shaders come from SecureEnvironment by key.
 */
package com.elvevex.glitch.effects;

import android.opengl.Matrix;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effect.EffectChoice;
import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;
import java.util.List;

public class PointCloudEffect extends Effect {
    public PointCloudEffect() {
        // amp is the only range here that goes negative, running from -1 to 1 with default 0.4.
        addRangeParameter("amp", -1,1, 0.4f);
        addRangeParameter("zoom", 0.25, 4, 1);
        addRangeParameter("pointSize", 1, 10, 4);
        addRangeParameter("density", 4, 16, 10);
        List<EffectChoice> drawType= new ArrayList<>();
        drawType.add(new EffectChoice("POINTS",0 ));
        drawType.add(new EffectChoice("GRID LINES",1));
        drawType.add(new EffectChoice("SCAN LINES",2));
        drawType.add(new EffectChoice("DIAGONAL LINES",3));
        drawType.add(new EffectChoice("TRIANGLES",4));
        // Default 4 selects TRIANGLES.
        addChoiceParameter("drawType", 4, drawType);
        // Black clear color, given as RGB floats.
        addColorParameter("clearColor", new float[]{0.0f, 0.0f, 0.0f});
        // sqrt(0.040000003) is about 0.2, so the angle below is about -0.2 * 90 = -18 degrees.
        float f = (float) Math.sqrt(0.040000003f);
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        // rotateM normalises the axis (0.2, 0, 0) to the x axis, so the model tilts about x by
        // roughly -18 degrees before setModelMatrix stores it.
        Matrix.rotateM(matrix, 0, (-f) * 90.0f, 0.2f, -0.0f, 0.0f);
        setModelMatrix(matrix);
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("b60");
    }

    @Override
    public String getVertexShader() {
        return SecureEnvironment.getString("a60");
    }
}
