/*
 * Draws an Effect's shader and feeds it the effect's parameters. Callers on any thread queue
 * uniform writes as Runnables in pendingTasks under its lock. prepareDraw uploads time and center,
 * then drains the queue on the GL thread. initUniformLocations resolves one location per name from
 * effect.getParameters(), in list order, and findUniformHandle maps a name back through that
 * shared index. Elapsed time advances after a draw only while timeEnabled is set.
 */
package com.elvevex.glitch.effects;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.util.Log;

import cn.ezandroid.ezfilter.core.FilterRender;
import com.elvevex.glitch.effect.ChoiceParam;
import com.elvevex.glitch.effect.ColorModel;
import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effect.EffectParam;
import com.u.securekeys.SecureEnvironment;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GlFilter extends FilterRender {
    /**
     * When true, each prepareDraw moves the center a fraction centerSpeed (5% by default) of the
     * way toward (0.5, 0.5).
     */
    protected boolean autoCenter = false;
    protected float centerSpeed = 0.05F;
    protected int timeUniform;
    protected int centerUniform;
    protected int pointUniform;
    protected float centerX;
    protected float centerY;
    /**
     * Parallel to uniformNames: uniformHandles[i] is the location of uniformNames.get(i), and it
     * stays null until initUniformLocations runs.
     */
    protected int[] uniformHandles = null;
    protected ArrayList<String> uniformNames = null;
    protected boolean timeEnabled = false;
    /**
     * Seconds since startTime as a float, recomputed only by updateTime.
     */
    protected float elapsedTime;
    private boolean finished;
    /**
     * Guarded by its own monitor: queueTask appends from any thread and runPendingTasks drains on
     * the GL thread.
     */
    protected final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    protected long startTime;

    /**
     * startTime is taken here, so elapsed time counts from construction, not from the first draw.
     * The shader source is given to the superclass and set again as the fragment shader, alongside
     * the effect's vertex shader.
     */
    public GlFilter(Context context, Effect effect) {
        super(context, effect.getShaderSource());
        this.startTime = System.currentTimeMillis();
        this.uniformNames = effect.getParameters();
        this.setVertexShader(effect.getVertexShader());
        this.setFragmentShader(effect.getShaderSource());
    }

    public void updateTime() {
        // Example: 2500 ms after startTime gives elapsedTime 2.5.
        this.elapsedTime = (System.currentTimeMillis() - this.startTime) / 1000.0F;
    }

    /**
     * Unlike setCenterImmediate, this writes the point uniform, not the center uniform, and only
     * when the next draw drains the queue.
     */
    public void setCenter(float x, float y) {
        this.queueTask(new SetVec2Task(this, x, y));
    }

    public void setCenterImmediate(float x, float y, int ignored) {
        // Written without queueing; prepareDraw uploads these fields to the center uniform on the
        // next draw.
        this.centerX = x;
        this.centerY = y;
    }

    /**
     * Queues one uniform write per float, choice and color parameter, then copies the effect's
     * position into the center; a null effect changes nothing. A choice sends its selected entry's
     * value, not the index: with BlockFilter's choices and index 2 selected, the int uniform gets
     * 2.
     */
    public void applyConfig(Effect effect) {
        if (effect == null) {
            return;
        }
        List<EffectParam> floatParams = effect.getFloatParams();
        if (!floatParams.isEmpty()) {
            for (EffectParam param : floatParams) {
                this.setFloatUniform(param.getName(), param.getValue().floatValue());
            }
        }

        List<ChoiceParam> choiceParams = effect.getChoiceParams();
        if (!choiceParams.isEmpty()) {
            for (ChoiceParam param : choiceParams) {
                String selectedChoice = param.getName();
                int selectedIndex = param.getSelectedIndex();
                this.setIntUniform(selectedChoice, param.getChoices().get(selectedIndex).getValue());
            }
        }

        List<ColorModel> colors = effect.getColorModels();
        if (!colors.isEmpty()) {
            for (ColorModel model : colors) {
                this.queueVectorUniform(model.getName(), model.getValues());
            }
        }

        // A null position leaves the current center untouched.
        PointF center = effect.getPosition();
        if (center != null) {
            this.setCenterImmediate(center.x, center.y, -1);
        }
    }

    // Tasks are run on the GL thread during the next draw.
    public void queueTask(Runnable value) {
        // Sharing this lock with runPendingTasks keeps appends from interleaving with a drain.
        synchronized (this.pendingTasks) {
            this.pendingTasks.addLast(value);
        }
    }

    public void queueFloatUniform(String name, float value) {
        this.queueTask(new UniformFloatTask(this, name, value));
    }

    /**
     * The set methods only forward to the queue methods, so every uniform write is deferred to the
     * next draw.
     */
    public void setIntUniform(String name, int value) {
        this.queueIntUniform(name, value);
    }

    public void setVectorUniform(String name, float[] value) {
        this.queueVectorUniform(name, value);
    }

    public void setTimeEnabled(boolean enabled) {
        this.timeEnabled = enabled;
    }

    public void setFloatUniform(String name, float value) {
        this.queueFloatUniform(name, value);
    }

    public void queueIntUniform(String key, int value) {
        this.queueTask(new UniformIntTask(this, key, value));
    }

    public void queueVectorUniform(String key, float[] value) {
        this.queueTask(new SetVec3Task(this, key, value));
    }

    /**
     * Linear search by name. It returns -1 when either list is missing or no name matches, and GL
     * ignores glUniform calls at location -1, so an unknown name changes nothing.
     */
    protected int findUniformHandle(String name) {
        if (this.uniformNames == null) {
            return -1;
        }
        if (this.uniformHandles == null) {
            return -1;
        }
        for (int index = 0; index < this.uniformNames.size(); index++) {
            if (this.uniformNames.get(index).equals(name)) {
                return this.uniformHandles[index];
            }
        }
        return -1;
    }

    @Override
    protected void prepareDraw() {
        super.prepareDraw();
        // Time and center are uploaded on every draw, before the queued tasks run.
        GLES20.glUniform1f(this.timeUniform, this.elapsedTime);
        if (this.autoCenter) {
            // Ease the center back toward (0.5, 0.5), snapping once it is close enough.
            float dx = this.centerX - 0.5F;
            float dy = this.centerY - 0.5F;
            // Both offsets must be at most 0.001 to snap. A NaN offset also snaps, since NaN
            // comparisons are false and are negated here.
            if (!(Math.abs(dx) > 0.001F) && !(Math.abs(dy) > 0.001F)) {
                this.centerX = 0.5F;
                this.centerY = 0.5F;
            } else {
                // Example: center x 0.7 gives dx 0.2, so x becomes 0.7 - 0.05 * 0.2 = 0.69.
                this.centerX -= this.centerSpeed * dx;
                this.centerY -= this.centerSpeed * dy;
            }
        }

        // A new buffer is wrapped around the current coordinates on each draw.
        FloatBuffer center = FloatBuffer.wrap(new float[]{this.centerX, this.centerY});
        GLES20.glUniform2fv(this.centerUniform, 1, center);
        this.runPendingTasks();
    }

    @Override
    protected void initUniformLocations() {
        super.initUniformLocations();
        // The three fixed uniforms are looked up by names read from SecureEnvironment, and a name
        // absent from the linked program yields -1.
        this.timeUniform = GLES20.glGetUniformLocation(this.program, SecureEnvironment.getString("ee69"));
        this.pointUniform = GLES20.glGetUniformLocation(this.program, SecureEnvironment.getString("fff69"));
        this.centerUniform = GLES20.glGetUniformLocation(this.program, SecureEnvironment.getString("gg69"));
        if (this.uniformNames != null) {
            // The handle array is built only here, once the program exists. Until then
            // findUniformHandle returns -1 for every name.
            this.uniformHandles = new int[this.uniformNames.size()];
            int index = 0;
            for (String name : this.uniformNames) {
                int handle = GLES20.glGetUniformLocation(this.program, name);
                this.uniformHandles[index] = handle;
                ++index;
            }
        }
    }

    @Override
    protected void drawMesh() {
        super.drawMesh();
        // With timeEnabled false, elapsedTime keeps its last value, which is 0 if updateTime never
        // ran.
        if (this.timeEnabled) {
            Log.d("ffff", "update time");
            this.updateTime();
        }

    }

    /**
     * Runs tasks in FIFO order while holding the lock, so queueTask from another thread blocks
     * until the drain ends. A task that throws has already been removed, and the tasks behind it
     * stay queued.
     */
    protected void runPendingTasks() {
        synchronized (this.pendingTasks) {
            while (!this.pendingTasks.isEmpty()) {
                this.pendingTasks.removeFirst().run();
            }
        }
    }

    public void markFinished() {
        this.finished = true;
    }
}
