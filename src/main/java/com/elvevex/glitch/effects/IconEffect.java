package com.elvevex.glitch.effects;

import android.graphics.PointF;

import com.elvevex.glitch.effect.Effect;
import com.u.securekeys.SecureEnvironment;

public class IconEffect extends Effect {
    public IconEffect() {
        // Centred by default.
        setDefaultPosition(new PointF(0.5f, 0.5f));
    }

    @Override
    public String[] getTextureUris() {
        // The only texture is resolved from a drawable id string. The returned array holds exactly
        // one entry.
        return new
                String[]{b.a.a.b.c.d_2.DRAWABLE.c("2131165544")};
    }

    @Override
    public String getFragmentShader() {
        return SecureEnvironment.b("dwJ2KkQ9DYMZ24bEpGD2");
    }
}
