/*
 * Draws a flat grid mesh from SurfaceModel with an input texture. The mesh is turned by a rotation
 * matrix and scaled by a zoom matrix, and the two are combined into mvpMatrix whenever either
 * changes. Pointer input reaches setResolution, whose state argument selects start, drag, commit
 * or absolute rotation. String-keyed setters change zoom, line width, grid density, draw mode and
 * clear color. onInit looks up the shader locations; onDraw then binds the model's buffers,
 * uploads projection and mvp through uploadUniforms, and issues one indexed draw chosen by
 * drawType.
 */
package com.elvevex.glitch.gpufilter;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.model.SurfaceModel;
import com.elvevex.glitch.model.SurfaceModel.DrawType;
import com.u.securekeys.SecureEnvironment;

import java.nio.FloatBuffer;
import java.util.ArrayList;

public class ModelRenderer extends UniformFilter {

    /**
     * Attribute and uniform locations, looked up in onInit and used on every onDraw.
     */
    private int positionAttrib;
    private int textureUniform;
    private int texCoordAttrib;

    protected int projectionLocation;
    protected int mvpLocation;

    /**
     * RGB for glClear each frame; alpha is always 1. setFloatArrayParam stores the given array by
     * reference, and onDraw reads three values from it.
     */
    private float[] clearColor = {0, 0, 0};
    /**
     * Pointer position recorded at the start of a drag (state 0); later drag positions are
     * measured from it.
     */
    protected float lastX, lastY;

    /**
     * Passed to glLineWidth in onDraw, so it sets the width of the line draw types.
     */
    private float pointSize = 1;
    /**
     * Grid half-size handed to SurfaceModel; 50 gives a 101 by 101 vertex grid.
     */
    private int density = 50;

    protected SurfaceModel surfaceModel;

    protected DrawType drawType = DrawType.DRAW_TRIANGLES;

    /**
     * Aspect ratio of the mesh and vertical extent of the frustum; stays 1 until setSurfaceScale
     * is called.
     */
    protected float surfaceScale = 1.f;

    // GL enum values are read from the secure key store
    int blendSrc = (int) SecureEnvironment.getLong("gg1");
    int blendDst = (int) SecureEnvironment.getLong("gg2");
    int clearMaskA = (int) SecureEnvironment.getLong("gg3");
    int clearMaskB = (int) SecureEnvironment.getLong("gg4");
    int enableCapA = (int) SecureEnvironment.getLong("gg5");
    int enableCapB = (int) SecureEnvironment.getLong("gg6");
    int pointsMode = (int) SecureEnvironment.getLong("gg7");
    int linesMode = (int) SecureEnvironment.getLong("gg8");
    int trianglesMode = (int) SecureEnvironment.getLong("gg9");
    int framebufferTarget = (int) SecureEnvironment.getLong("gg10");
    int indexType = (int) SecureEnvironment.getLong("gg11");
    int floatType = (int) SecureEnvironment.getLong("gg12");

    /**
     * projectionMatrix stays all zeros until setSurfaceScale fills it. mvpMatrix always holds
     * rotationMatrix times zoomMatrix. savedRotationMatrix is the rotation at the end of the last
     * drag and is the base each new drag builds on.
     */
    private float[] projectionMatrix = new float[16];
    private float[] mvpMatrix = new float[16];
    private float[] rotationMatrix;
    private float[] zoomMatrix;
    private float[] savedRotationMatrix;

    public ModelRenderer(String vertexShader, String fragmentShader, ArrayList<String> uniformBuffer){
        super(vertexShader, fragmentShader, uniformBuffer);
        Matrix.setIdentityM(mvpMatrix, 0);
        rotationMatrix = new float[16];
        Matrix.setIdentityM(rotationMatrix, 0);
        zoomMatrix = new float[16];
        Matrix.setIdentityM(zoomMatrix, 0);

        savedRotationMatrix = new float[16];
        // Saved and current rotation start equal, so the first drag starts from identity.
        System.arraycopy(rotationMatrix, 0, savedRotationMatrix, 0, rotationMatrix.length);

        surfaceModel = new SurfaceModel(surfaceScale, density);
    }

    public void setPointSize(float PointSize) {
        pointSize = PointSize;
    }

    @Override
    public void setResolution(float x, float y, int state) {
        // Start of a drag: only the anchor point is stored.
        if(state == 0) {
            lastX = x;
            lastY = y;
        } else if(state == 2){
            float offsetX = x - lastX;
            float offsetY = y - lastY;
            // A zero offset would give a zero-length rotation axis, so the matrices are left as
            // they are.
            if (Math.abs(offsetX) > 0 || Math.abs(offsetY) > 0) {
                float diff = (float) Math.sqrt(offsetX * offsetX + offsetY * offsetY);
                float[] tempMatrix = new float[16];
                Matrix.setIdentityM(tempMatrix, 0);
                Matrix.rotateM(tempMatrix, 0, -diff * 90, offsetY, -offsetX, 0.f);
                Matrix.multiplyMM(rotationMatrix, 0, tempMatrix, 0, savedRotationMatrix, 0);
                Matrix.multiplyMM(mvpMatrix, 0, rotationMatrix, 0, zoomMatrix, 0);
            }
        } else if(state == 1){
            // End of drag: keep the result as the base for the next drag.
            System.arraycopy(rotationMatrix, 0, savedRotationMatrix, 0, rotationMatrix.length);
        } else {
            // Any other state sets an absolute rotation from a position measured from the centre
            // (0.5, 0.5), using the same axis and angle rule as a drag. The saved rotation is not
            // touched.
            x -= 0.5f;
            y -= 0.5f;
            float diff = (float) Math.sqrt(x * x + y * y);
            Matrix.setIdentityM(rotationMatrix, 0);
            Matrix.rotateM(rotationMatrix, 0, -diff * 90, y, -x, 0.f);
            Matrix.multiplyMM(mvpMatrix, 0, rotationMatrix, 0, zoomMatrix, 0);
        }
    }

    @Override
    public void onDraw(int textureID, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(getProgram());
        runPendingOnDrawTasks();
        if (!isInitialized()) {
            return;
        }

        int blendsource = blendSrc;
        int blenddest = blendDst;
        GLES20.glBlendFunc(blendsource, blenddest);
        int enablecap = enableCapA;
        GLES20.glEnable(enablecap);
        // Alpha is fixed at 1 whatever clearColor holds.
        GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], 1.f);
        GLES20.glClear(clearMaskA | clearMaskB);
        GLES20.glEnable(enableCapB);

        // Line width only affects the three line draw types.
        GLES20.glLineWidth(pointSize);

        // Geometry comes from surfaceModel rather than the method's buffer arguments: 3 floats per
        // vertex, a 12 byte stride.
        GLES20.glVertexAttribPointer(
                this.positionAttrib,
                3,
                floatType,
                false,
                4 * 3,
                surfaceModel.vertexBuffer);
        GLES20.glEnableVertexAttribArray(this.positionAttrib);
        // Only the first of the model's texture coordinate buffers is bound; 2 floats per vertex,
        // an 8 byte stride.
        GLES20.glVertexAttribPointer(
                this.texCoordAttrib,
                2,
                floatType,
                false,
                4 * 2,
                surfaceModel.texCoordBuffers[0]);
        GLES20.glEnableVertexAttribArray(this.texCoordAttrib);

        // A textureID of -1 skips binding, so the sampler uniform is left unset.
        if(textureID != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureID);
            GLES20.glUniform1i(textureUniform, 0);
        }

        // The subclass hook runs first, then the uniforms, so both matrices reach the shader
        // before the draw.
        onDrawArraysPre();
        uploadUniforms();

        // Each case draws the index list the model built under the same DrawType ordinal; the
        // default case covers DRAW_TRIANGLES.
        switch(drawType) {
            case DRAW_POINTS:
                GLES20.glDrawElements(pointsMode, surfaceModel.indexCounts[DrawType.DRAW_POINTS.ordinal()], indexType, surfaceModel.indexBuffers[DrawType.DRAW_POINTS.ordinal()]);
                break;
            case DRAW_GRID_LINES:
                GLES20.glDrawElements(linesMode, surfaceModel.indexCounts[DrawType.DRAW_GRID_LINES.ordinal()], indexType, surfaceModel.indexBuffers[DrawType.DRAW_GRID_LINES.ordinal()]);
                break;
            case DRAW_SCAN_LINES:
                GLES20.glDrawElements(linesMode, surfaceModel.indexCounts[DrawType.DRAW_SCAN_LINES.ordinal()], indexType, surfaceModel.indexBuffers[DrawType.DRAW_SCAN_LINES.ordinal()]);
                break;
            case DRAW_DIAGONAL_LINES:
                GLES20.glDrawElements(linesMode, surfaceModel.indexCounts[DrawType.DRAW_DIAGONAL_LINES.ordinal()], indexType, surfaceModel.indexBuffers[DrawType.DRAW_DIAGONAL_LINES.ordinal()]);
                break;
            default:
                GLES20.glDrawElements(trianglesMode, surfaceModel.indexCounts[DrawType.DRAW_TRIANGLES.ordinal()], indexType, surfaceModel.indexBuffers[DrawType.DRAW_TRIANGLES.ordinal()]);
                break;
        }

        GLES20.glBindFramebuffer(framebufferTarget, 0);
        GLES20.glDisableVertexAttribArray(this.positionAttrib);
        GLES20.glDisableVertexAttribArray(this.texCoordAttrib);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public void applySettings(Effect settings) {
        // A model matrix in the effect replaces both the current and the saved rotation.
        super.applySettings(settings);
        if(settings.getModelMatrix() != null) setRotationMatrix(settings.getModelMatrix());

    }

    @Override
    public void setFloatParam(String key, float value) {
        // Zoom is a uniform scale; for example, 2 doubles all three axes. mvp is recomputed at
        // once with the current rotation.
        if(key.equals("zoom")) {
            Matrix.setIdentityM(zoomMatrix, 0);
            Matrix.scaleM(zoomMatrix, 0, value, value, value);
            Matrix.multiplyMM(mvpMatrix, 0, rotationMatrix, 0, zoomMatrix, 0);
        } else if(key.equals("pointSize")) {
            pointSize = value;
        } else if(key.equals("density")) {
            // Floor, cast, then times 5: for example, 10.7 becomes 50, the default, so no rebuild
            // happens. The mesh is rebuilt only when the result changes.
            int newDensity = (int) Math.floor(value) * 5;
            if(newDensity != density) {
                density = newDensity;
                surfaceModel = new SurfaceModel(surfaceScale, density);
            }
        } else {
            super.setFloatParam(key, value);
        }
    }

    @Override
    public void setIntParam(String key, int value) {
        if(key.equals("drawType")) {
            // Indexes DrawType in order: 0 points, 1 grid lines, 2 scan lines, 3 diagonal lines, 4
            // triangles. A value outside 0 to 4 throws.
            drawType = DrawType.values()[value];
        } else {
            super.setIntParam(key, value);
        }
    }

    @Override
    public void setFloatArrayParam(String key, float[] value) {
        if(key.equals("clearColor")) {
            clearColor = value;
        } else {
            super.setFloatArrayParam(key, value);
        }

    }

    /**
     * Copies the first 16 values into both rotation matrices, so a following drag continues from
     * this orientation; null leaves everything unchanged.
     */
    public void setRotationMatrix(float[] matrix) {
        if(matrix == null){
            return;
        }
        System.arraycopy(matrix, 0, rotationMatrix, 0, rotationMatrix.length);
        System.arraycopy(matrix, 0, savedRotationMatrix, 0, rotationMatrix.length);
        Matrix.multiplyMM(mvpMatrix, 0, rotationMatrix, 0, zoomMatrix, 0);
    }

    public void setSurfaceScale(float surfaceScale) {
        this.surfaceScale = surfaceScale;
        // Bottom 0.5*s above top -0.5*s flips the vertical axis. Near is 3 and far is 9, and the
        // translate by -6 puts the mesh plane midway between them. The mesh is then rebuilt with
        // the new aspect ratio.
        Matrix.frustumM(projectionMatrix, 0, -0.5f, 0.5f, 0.5f * surfaceScale, -0.5f * surfaceScale, 3, 9);
        Matrix.translateM(projectionMatrix, 0, 0.0f, 0.0f, -6.0f);
        surfaceModel = new SurfaceModel(surfaceScale, density);
    }

    @Override
    public void onInit() {
        super.onInit();
        // The uniform names for the projection and mvp matrices are read from the key store.
        projectionLocation = GLES20.glGetUniformLocation(getProgram(), SecureEnvironment.getString("e60"));
        mvpLocation = GLES20.glGetUniformLocation(getProgram(), SecureEnvironment.getString("f60"));
        this.positionAttrib =
                GLES20.glGetAttribLocation(this.getProgram(), "position");
        this.textureUniform =
                GLES20.glGetUniformLocation(this.getProgram(), "inputImageTexture");
        this.texCoordAttrib =
                GLES20.glGetAttribLocation(this.getProgram(), "inputTextureCoordinate");
    }

    @Override
    protected void uploadUniforms() {
        super.uploadUniforms();
        // Not transposed: android.opengl.Matrix stores matrices column-major, as GL expects.
        GLES20.glUniformMatrix4fv(projectionLocation, 1, false, projectionMatrix, 0);
        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvpMatrix, 0);
    }

    /**
     * Returns a copy, so callers cannot change the live rotation.
     */
    public float[] getRotationMatrix() {
        float[] copyMatrix = new float[16];
        System.arraycopy(rotationMatrix, 0, copyMatrix, 0, rotationMatrix.length);
        return copyMatrix;
    }

    public float getPointSize() {
        return pointSize;
    }

}
