/*
 * GPUImage two-input filter that feeds per-effect values to its shader as uniforms. Parameters
 * from an Effect are stored by name in three maps. onInit looks up a handle for each name in
 * paramNames plus three fixed handles, and uploadUniforms writes the stored values to them along
 * with elapsed time, aspect size and size. Uploads run from GPUImage's draw queue: onInitialized
 * queues one, and each onDraw queues a time refresh and an upload for the following draw, so new
 * values show one draw later.
 */
package com.elvevex.glitch.gpufilter;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.util.Log;

import com.elvevex.glitch.effect.ChoiceParam;
import com.elvevex.glitch.effect.ColorModel;
import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.effect.EffectChoice;
import com.elvevex.glitch.effect.EffectParam;
import com.u.securekeys.SecureEnvironment;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

public class UniformFilter extends GPUImageTwoInputFilter{
    /**
     * Wall-clock milliseconds taken at construction; time is the seconds elapsed since then.
     */
    protected long startTime;
    protected float time = 0.0f;
    protected int timeHandle;
    /**
     * Defaults hold until setAspectRatio or setResolution runs; each is uploaded as a two-float
     * uniform when its handle exists.
     */
    protected float[] aspectSize =  { 720.0f, 1280.0f };
    protected int aspectSizeHandle;
    protected float[] size =  { 720.0f, 1280.0f };
    protected int sizeHandle;

    /**
     * Handles matching paramNames by index, built in onInit; null until then, so findParamHandle
     * returns -1 before initialization.
     */
    protected int[] paramHandles = null;
    protected ArrayList<String> paramNames;

    /**
     * Values keyed by parameter name; a name present in more than one map uploads only from the
     * first of float, int and float array, in that order.
     */
    protected HashMap<String, Float> floatParams = new HashMap<>();
    protected HashMap<String, Integer> intParams = new HashMap<>();
    protected HashMap<String, FloatBuffer> floatArrayParams = new HashMap<>();

    public UniformFilter(String vertexShader, String fragmentShader, ArrayList<String> paramNames){
        super(vertexShader, fragmentShader);
        this.paramNames = paramNames;
        this.startTime = System.currentTimeMillis();
        this.time = 0.0f;
    }

    public UniformFilter(String fragmentShader, ArrayList<String> paramNames){
        super(fragmentShader);
        this.paramNames = paramNames;
        this.startTime = System.currentTimeMillis();
        this.time = 0.0f;
    }

    /**
     * Linear search of paramNames for the index, then the handle at that index; with duplicate
     * names the first match wins. -1 covers missing names and the uninitialized case, and is also
     * what glGetUniformLocation returns for uniforms the shader lacks.
     */
    protected int findParamHandle(String name)
    {
        if(paramNames == null)
            return -1;
        if(paramHandles == null)
            return -1;

        for(int i = 0; i < paramNames.size(); i++)
        {
            if(paramNames.get(i).equals(name))
                return paramHandles[i];
        }
        return -1;
    }
    /**
     * Scales the shorter side to 720 and the longer side in proportion: 1080x1920 gives 720 x
     * 1280, a 1920x1080 landscape gives 1280 x 720, and equal sides give 720 x 720.
     */
    public void setAspectRatio(float width, float height){
        float h_height = 720.0f;
        float h_width = 720.0f;

        if(width < height)
        {
            h_height = h_height * height / width;
        }
        else
            h_width = h_width * width / height;

        aspectSize[0] = h_width;
        aspectSize[1] = h_height;
    }

    /**
     * Stores the size for the next upload and refreshes time as well.
     */
    public void setResolution(float width, float height, int tag){
        size[0] = width;
        size[1] = height;
        updateTime();
    }

	@Override
	public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        Log.d("TestMe", "Start onDraw");
		super.onDraw(textureId, cubeBuffer, textureBuffer);
        // Queues the time refresh and the uniform upload, which run at the start of the next draw.
        runOnDraw(new RefreshRunnable());
	}
	
	/**
	 * Runs on the GL thread from GPUImage's draw queue, so time is taken when the next draw starts
	 * rather than when the task was queued.
	 */
	private class RefreshRunnable implements Runnable
	{
		public void run()
		{
            updateTime();
            uploadUniforms();
		}
	}
	
	private class RedrawRunnable implements Runnable
	{
		public void run()
		{
			uploadUniforms();
		}
	}

	/**
	 * Same walk as BaseEffect.applySettings, but values go into the maps; the settings position is
	 * passed to setResolution, so its x and y become the size uniform.
	 */
	public void applySettings(Effect settings){
        if(settings == null)
			return;

		List<EffectParam> floatParams = settings.getFloatParams();
		if(!floatParams.isEmpty())
		{
			for(EffectParam floatParam: floatParams){
                setFloatParam(floatParam.getName(), floatParam.getValue().floatValue());
			}
		}

		List<ChoiceParam> choiceParams = settings.getChoiceParams();
		if(!choiceParams.isEmpty())
		{
			for(ChoiceParam choiceParam: choiceParams)
            {
                String name = choiceParam.getName();
                int selectedIndex = choiceParam.getSelectedIndex();
                EffectChoice choice = choiceParam.getChoices().get(selectedIndex);
                int value = choice.getValue();
                setIntParam(name, value);
            }
		}

        List<ColorModel> colorModels = settings.getColorModels();
		if(!colorModels.isEmpty())
		{
            for(ColorModel model: colorModels)
            {
                setFloatArrayParam(model.getName(), model.getValues());
            }
		}

        PointF centerPoint = settings.getPosition();
		if(centerPoint != null)
		{
            setResolution(centerPoint.x, centerPoint.y, -1);
		}

	}
    public void setFloatParam(String name, float value)
    {
        floatParams.put(name, value);
    }

    public void setIntParam(String name, int value)
    {
        intParams.put(name, value);
    }

    public void setFloatArrayParam(String name, float[] arrayValue)
    {
        // FloatBuffer.wrap shares the array rather than copying it, so later changes to that array
        // reach the next upload.
        floatArrayParams.put(name, FloatBuffer.wrap(arrayValue));
    }

	@Override
	public void onInit() {
        super.onInit();
        // The three fixed uniform names are resolved through SecureEnvironment keys; a name the
        // linked program lacks yields -1, which uploadUniforms skips.
        timeHandle        = GLES20.glGetUniformLocation(getProgram(), SecureEnvironment.getString("ee69"));
        aspectSizeHandle  = GLES20.glGetUniformLocation(getProgram(), SecureEnvironment.getString("fff69"));
        sizeHandle        = GLES20.glGetUniformLocation(getProgram(), SecureEnvironment.getString("gg69"));

        if(paramNames != null && !paramNames.isEmpty())
		{

			 // Built in paramNames order so index i holds the handle for name i, the pairing
			 // findParamHandle relies on.
			 paramHandles = new int[paramNames.size()];
			
			 int index = 0;
		     for (String parameterName : paramNames) {
		         int paramHandle = GLES20.glGetUniformLocation(getProgram(), parameterName);
		         paramHandles[index] = paramHandle;
		         index++;
		     }
		}	
		
		Log.d("TestMe", "onInit");
	}

	@Override
	public void onInitialized() {
		super.onInitialized();
        // Queues a first upload so stored values reach the shader on the first draw, before any
        // onDraw has queued a refresh.
        runOnDraw(new RedrawRunnable());
		Log.d("TestMe", "onInitialized");
	}

	protected void uploadUniforms()
	{
        if (timeHandle >= 0) {
            GLES20.glUniform1f(timeHandle, time);
            Log.d("TestMe", "mTime = " + time);
        }

        if (aspectSizeHandle >= 0) {
            FloatBuffer floatBuffer = FloatBuffer.wrap(aspectSize);
            GLES20.glUniform2fv(aspectSizeHandle, 1, floatBuffer);
        }
        if (sizeHandle >= 0) {
            FloatBuffer floatBuffer = FloatBuffer.wrap(size);
            GLES20.glUniform2fv(sizeHandle, 1, floatBuffer);
        }
        // The GL call depends on which map holds the name: floats use glUniform1f, ints
        // glUniform1i, and float arrays glUniform3fv. glUniform3fv reads three floats from the
        // buffer, so a color array needs at least three values.
        Iterator<String> iterator = paramNames.iterator();
        while(iterator.hasNext())
        {
            String paramName = iterator.next();
            int paramHandle = this.findParamHandle(paramName);
            if(paramHandle < 0)
                continue;
            if(floatParams.containsKey(paramName) && floatParams.get(paramName) != null)
            {
                GLES20.glUniform1f(paramHandle, floatParams.get(paramName));
            }
             else if(intParams.containsKey(paramName) && intParams.get(paramName) != null)
             {
                 GLES20.glUniform1i(paramHandle, intParams.get(paramName));
                 Log.d("TestMe", "uniform = " + paramName + " = " + intParams.get(paramName));
             }
            else if(floatArrayParams.containsKey(paramName) && floatArrayParams.get(paramName) != null)
            {
                GLES20.glUniform3fv(paramHandle, 1, floatArrayParams.get(paramName));
            }
        }
	}

    public void updateTime() {
        // Elapsed milliseconds become seconds as a float: 2500 ms gives 2.5.
        if (startTime > 0) {
            time = (System.currentTimeMillis() - startTime) * 1.0f / 1000.0f;
        }
    }
}
