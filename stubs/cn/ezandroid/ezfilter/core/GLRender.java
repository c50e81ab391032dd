package cn.ezandroid.ezfilter.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EZFilter's GLRender, a stage of the render pipeline. EZFilter is a GL renderer
 * and there is no OpenGL here: the stand-in keeps the stage's state and its targets, but never
 * compiles a program or draws.
 */
public class GLRender {

    protected String vertexShader;
    protected String fragmentShader;
    protected int program;
    protected int positionHandle;
    protected int texCoordHandle;
    protected int texCoordIndex;
    protected int viewportWidth;
    protected int viewportHeight;
    protected int[] framebuffers = new int[1];
    protected int[] outputTextures = new int[1];
    protected final List<OnTextureAcceptableListener> listeners = new ArrayList<>();

    public void setVertexShader(String vertexShader) {
        this.vertexShader = vertexShader;
    }

    public void setFragmentShader(String fragmentShader) {
        this.fragmentShader = fragmentShader;
    }

    /**
     * Asks for this stage to be drawn again; there is no GL to draw it.
     */
    public void requestRender() {
    }

    /**
     * Called on the GL thread once the program exists; no GL, no call.
     */
    protected void initUniformLocations() {
    }

    protected void bindAttributes() {
    }

    protected void prepareDraw() {
    }

    protected void drawMesh() {
    }
}
