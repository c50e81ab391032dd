/*
 * Draws the input texture as a 3D mesh into framebuffers[0] and then hands outputTextures[0] to
 * every registered listener. The mesh can be rotated by touch, scaled by a zoom value and viewed
 * through a perspective projection. Touch and config changes update the model, zoom and saved
 * matrices held here. The combined result is not sent to GL at once; it is queued as a task
 * through queueTask. The uniform keys drawType, clearColor, zoom, pointSize and density change
 * renderer state, and every other key is passed on to the parent's queue. The SurfaceModel mesh is
 * rebuilt when the aspect ratio or density changes, and drawType picks which of its index buffers
 * is drawn.
 */
package com.elvevex.glitch.effects;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.MotionEvent;

import com.elvevex.glitch.effect.Effect;
import com.elvevex.glitch.model.SurfaceModel;
import com.u.securekeys.SecureEnvironment;

import cn.ezandroid.ezfilter.core.OnTextureAcceptableListener;

public class TransformRenderer extends GlFilter {
	protected int matrixLocation;
	protected int extraLocation;
	protected float lastX;
	protected float lastY;
	/**
	 * Only red, green and blue are used, with alpha fixed at 1 when clearing. An array set through
	 * setVectorUniform must hold at least three values.
	 */
	private float[] clearColor = { 0, 0, 0 };
	private float pointSize = 1.0f;
	/**
	 * Changed only in multiples of five through the "density" float key.
	 */
	private int density = 50;
	protected SurfaceModel.DrawType drawType = SurfaceModel.DrawType.DRAW_TRIANGLES;

	/**
	 * GL enum values passed to the GLES20 calls in drawMesh and bindAttributes, read once per
	 * instance when it is constructed.
	 */
	int blendSrcFactor = (int) SecureEnvironment.getLong("gg1");
	int blendDstFactor = (int) SecureEnvironment.getLong("gg2");
	int clearColorBit = (int) SecureEnvironment.getLong("gg3");
	int clearDepthBit = (int) SecureEnvironment.getLong("gg4");
	int blendCapability = (int) SecureEnvironment.getLong("gg5");
	int lineSmoothCapability = (int) SecureEnvironment.getLong("gg6");
	int pointsMode = (int) SecureEnvironment.getLong("gg7");
	int gridLinesMode = (int) SecureEnvironment.getLong("gg8");
	int defaultMode = (int) SecureEnvironment.getLong("gg9");
	int framebufferTarget = (int) SecureEnvironment.getLong("gg10");
	int indexType = (int) SecureEnvironment.getLong("gg11");
	int vertexType = (int)SecureEnvironment.getLong("gg12");
	
	protected float aspectRatio = 1.0f;
	private float[] modelMatrix = new float[16];
	/**
	 * Holds only the uniform zoom scale. It is multiplied onto the right of modelMatrix every time
	 * the combined matrix is sent.
	 */
	private float[] zoomMatrix;
	/**
	 * The orientation committed at the end of the last drag; each move rotates relative to it.
	 */
	private float[] savedMatrix;
	protected SurfaceModel meshBuffers;

	public TransformRenderer(Context context, Effect config) {
		super(context, config);
		Matrix.setIdentityM(modelMatrix, 0);

		zoomMatrix = new float[16];
		Matrix.setIdentityM(zoomMatrix, 0);

		savedMatrix = new float[16];
		System.arraycopy(modelMatrix, 0, savedMatrix, 0, modelMatrix.length);

		meshBuffers = new SurfaceModel(aspectRatio, density);
	}

	/**
	 * Returns a copy without the zoom applied, so callers cannot change the internal matrix.
	 */
	public float[] getModelMatrix() {
		float[] ret = new float[16];
		System.arraycopy(modelMatrix, 0, ret, 0, modelMatrix.length);
		return ret;
	}

	public void setAspectRatio(float ar) {
		this.aspectRatio = ar;
		float[] projection = new float[16];
		// Width spans 1 unit and height spans aspectRatio units, with near plane 3 and far plane
		// 9. For example, ar = 1.5 gives y from -0.75 to 0.75. The -6 translation puts the mesh
		// midway between the two planes.
		Matrix.frustumM(projection, 0, -0.5f, 0.5f, -0.5f * aspectRatio, 0.5f * aspectRatio, 3.0f, 9.0f);
		Matrix.translateM(projection, 0, 0, 0, -6f);

		meshBuffers = new SurfaceModel(aspectRatio, density);
		applyProjectionMatrix(projection);
	}
	
	@Override
	public void setCenterImmediate(float x, float y, int event) {
		if (event == MotionEvent.ACTION_DOWN) {
			lastX = x;
			lastY = y;
		} else if (event == MotionEvent.ACTION_MOVE) {
			// lastX and lastY change only on ACTION_DOWN, so dx and dy measure the whole drag from
			// the touch-down point, not the step since the last move.
			float dx = x - lastX;
			float dy = y - lastY;
			// A move with no displacement sends no matrix.
			if (Math.abs(dx) > 0 || Math.abs(dy) > 0) {
				// The length of the movement affects the amount of rotation
				float radius = (float) Math.sqrt((dx * dx) + (dy * dy));

				float[] rotationMatrix = new float[16];
				Matrix.setIdentityM(rotationMatrix, 0);
				// The axis (dy, -dx, 0) lies in the screen plane, perpendicular to the drag. The
				// angle is radius × 90 degrees, negated. For example, dx = 0.3 and dy = 0.4 give
				// radius 0.5, so the mesh turns -45° about (0.4, -0.3, 0).
				Matrix.rotateM(rotationMatrix, 0, -radius * 90f, dy, -dx, 0.0f);
				// Rebuilt from savedMatrix on every move, so the rotations within one drag do not
				// stack.
				Matrix.multiplyMM(modelMatrix, 0, rotationMatrix, 0, savedMatrix, 0);

				float[] combined = new float[16];
				Matrix.multiplyMM(combined, 0, modelMatrix, 0, zoomMatrix, 0);
				applyModelMatrix(combined);
			}
		} else if (event == MotionEvent.ACTION_UP) {
			// Commits the drag's orientation so that the next drag starts from it.
			System.arraycopy(modelMatrix, 0, savedMatrix, 0, modelMatrix.length);
		} else {
			// Any other event rotates from the identity matrix around the center.
			float dx = x - 0.5f;
			float dy = y - 0.5f;

			float radius = (float) Math.sqrt((dx * dx) + (dy * dy));
			// Unlike a drag, this neither starts from nor updates savedMatrix. The next drag
			// therefore starts again from the last committed orientation. At (0.5, 0.5) the radius
			// is 0 and no rotation is applied.
			Matrix.setIdentityM(modelMatrix, 0);
			Matrix.rotateM(modelMatrix, 0, -radius * 90f, dy, -dx, 0.0f);

			float[] combined = new float[16];
			Matrix.multiplyMM(combined, 0, modelMatrix, 0, zoomMatrix, 0);
			applyModelMatrix(combined);
		}
	}

	@Override
	public void applyConfig(Effect config) {
		super.applyConfig(config);
		if (config.getModelMatrix() != null) {
			setModelMatrix(config.getModelMatrix());
		}
	}

	@Override
	public void setIntUniform(String key, int value) {
		if (key.equals("drawType")) {
			// The value indexes DrawType.values() directly; a value outside its range throws
			// ArrayIndexOutOfBoundsException.
			drawType = SurfaceModel.DrawType.values()[value];
		} else {
			queueIntUniform(key, value);
		}
	}

	@Override
	public void setVectorUniform(String key, float[] values) {
		if (key.equals("clearColor")) {
			// Only the array reference is kept; it takes effect at the next glClearColor in
			// drawMesh.
			clearColor = values;
		} else {
			queueVectorUniform(key, values);
		}
	}

	protected void applyModelMatrix(float[] newModel) {
		queueTask(new MatrixUniformUpdater(this, newModel));
	}

	@Override
	public void setFloatUniform(String key, float value) {
		if (key.equals("zoom")) {
			// Reset to identity before scaling, so zoom is absolute, not cumulative: a value of 2
			// always means twice the base size.
			Matrix.setIdentityM(zoomMatrix, 0);
			Matrix.scaleM(zoomMatrix, 0, value, value, value);

			float[] combined = new float[16];
			Matrix.multiplyMM(combined, 0, modelMatrix, 0, zoomMatrix, 0);
			applyModelMatrix(combined);
		} else if (key.equals("pointSize")) {
			// Applied as the GL line width in drawMesh, not as a point size.
			pointSize = value;
		} else if (key.equals("density")) {
			// Density goes in steps of five; the mesh is rebuilt only when it changes.
			int newDensity = (int) Math.floor(value) * 5;
			if (newDensity != density) {
				density = newDensity;
				meshBuffers = new SurfaceModel(aspectRatio, density);
			}
		} else {
			queueFloatUniform(key, value);
		}
	}

	protected void applyProjectionMatrix(float[] projToApply) {
		queueTask(new ProjectionUniformUpdater(this, projToApply));
	}

	public void setModelMatrix(float[] model) {
		if (model == null) {
			return;
		}
		System.arraycopy(model, 0, modelMatrix, 0, modelMatrix.length);
		// Also written to savedMatrix so that the next drag rotates from this orientation. model
		// must hold at least 16 values.
		System.arraycopy(model, 0, savedMatrix, 0, modelMatrix.length);

		// Make sure the zoom is reflected in the final matrix
		float[] combined = new float[16];
		Matrix.multiplyMM(combined, 0, modelMatrix, 0, zoomMatrix, 0);
		applyModelMatrix(combined);
	}

	@Override
	protected void bindAttributes() {
		// Strides of 12 and 8 bytes pack 3 and 2 components of 4 bytes each. texCoordIndex chooses
		// which of the mesh's texture-coordinate buffers is used.
		GLES20.glVertexAttribPointer(positionHandle, 3, vertexType, false,
				12, meshBuffers.vertexBuffer);
		GLES20.glEnableVertexAttribArray(positionHandle);
		GLES20.glVertexAttribPointer(texCoordHandle, 2, vertexType, false,
				8, meshBuffers.texCoordBuffers[texCoordIndex]);
		GLES20.glEnableVertexAttribArray(texCoordHandle);
	}

	@Override
	protected void drawMesh() {
		GLES20.glBindFramebuffer(framebufferTarget, framebuffers[0]);
		// With no input texture, nothing is drawn and no listener is told about a new frame.
		if (inputTexture == 0) {
			return;
		}

		// If either viewport size is 0, the current GL viewport is kept.
		if (viewportWidth != 0 && viewportHeight != 0) {
			GLES20.glViewport(0, 0, viewportWidth, viewportHeight);
		}

		GLES20.glUseProgram(program);
		GLES20.glBlendFunc(blendSrcFactor, blendDstFactor);
		GLES20.glEnable(blendCapability);
		GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], 1.0f);
		// Clears every frame, so with blending enabled the mesh is blended only against the clear
		// color.
		GLES20.glClear(clearColorBit | clearDepthBit);
		GLES20.glEnable(lineSmoothCapability);
		GLES20.glLineWidth(pointSize);
		prepareDraw();

		// Index buffers 0 to 3 match the four line and point types; scan and diagonal lines use
		// the grid-lines mode with their own indices. Any other type, including the DRAW_TRIANGLES
		// default, draws buffer 4.
		switch (drawType) {
			case DRAW_POINTS:
				GLES20.glDrawElements(pointsMode, meshBuffers.indexCounts[0], indexType,
						meshBuffers.indexBuffers[0]);
				break;
			case DRAW_GRID_LINES:
				GLES20.glDrawElements(gridLinesMode, meshBuffers.indexCounts[1], indexType,
						meshBuffers.indexBuffers[1]);
				break;
			case DRAW_SCAN_LINES:
				GLES20.glDrawElements(gridLinesMode, meshBuffers.indexCounts[2], indexType,
						meshBuffers.indexBuffers[2]);
				break;
			case DRAW_DIAGONAL_LINES:
				GLES20.glDrawElements(gridLinesMode, meshBuffers.indexCounts[3], indexType,
						meshBuffers.indexBuffers[3]);
				break;
			default:
				GLES20.glDrawElements(defaultMode, meshBuffers.indexCounts[4], indexType,
						meshBuffers.indexBuffers[4]);
				break;
		}

		// Unbind the framebuffer.
		GLES20.glBindFramebuffer(framebufferTarget, 0);
		// Listeners are walked while holding the list's lock. Null entries are skipped, and none
		// is called when outputTextures is null or empty.
		synchronized (listeners) {
			for (OnTextureAcceptableListener listener : listeners) {
				if (listener != null && outputTextures != null && outputTextures.length > 0) {
					listener.onTextureAcceptable(outputTextures[0], this);
				}
			}
		}
	}

	@Override
	protected void initUniformLocations() {
		super.initUniformLocations();
		// Both locations are looked up by names held in SecureEnvironment. They are valid only for
		// the current program, so they are read again whenever uniform locations are initialised.
		matrixLocation = GLES20.glGetUniformLocation(program, SecureEnvironment.getString("e60"));
		extraLocation = GLES20.glGetUniformLocation(program, SecureEnvironment.getString("f60"));
	}
}
