/*
 * Sets up a centred shader effect, default position (0.5, 0.5), that binds one extra texture
 * alongside its shader source from SecureEnvironment.
 */
package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.elvevex.glitch.R;
import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

import cn.ezandroid.ezfilter.core.util.Path;

public class IconEffect extends Effect {
    public IconEffect() {
        setDefaultPosition(new PointF(0.5f, 0.5f));
    }

    @Override
    public String[] getTextures() {
        // The single entry is the dither drawable's resource id as a string, wrapped by
        // Path.DRAWABLE into a drawable path.
        return new
                String[]{Path.DRAWABLE.wrap(String.valueOf(R.drawable.texture_dither))};
    }

    @Override
    public String getShaderSource() {
        return SecureEnvironment.getString("dwJ2KkQ9DYMZ24bEpGD2");
    }
}
