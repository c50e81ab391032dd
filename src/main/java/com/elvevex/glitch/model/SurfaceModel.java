/*
 * Builds one flat grid mesh on the CPU and packs it into native-order direct buffers a GL renderer
 * can read: a vertex buffer, four texture coordinate buffers, and one index buffer per DrawType.
 * All work happens in the constructor and the result is read through public fields, so a new grid
 * means a new instance. Index buffers and counts are stored at the DrawType's ordinal, which keeps
 * the enum order and the arrays aligned. Indices are shorts, so the vertex count, (2 * size + 1)
 * squared, must stay at most 32767; that means size at most 90.
 */
package com.elvevex.glitch.model;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class SurfaceModel {

    /**
     * Order matters: ordinals index indexBuffers and indexCounts, and ModelRenderer maps plain
     * ints onto this order.
     */
    public static enum DrawType {
        DRAW_POINTS,
        DRAW_GRID_LINES,
        DRAW_SCAN_LINES,
        DRAW_DIAGONAL_LINES,
        DRAW_TRIANGLES;
    }

    /**
     * vertexCount vertices of three floats each. Each texture buffer holds two floats per vertex
     * in the same order. indexCounts[k] is the number of shorts in indexBuffers[k].
     */
    public FloatBuffer vertexBuffer;
    public int vertexCount;
    public FloatBuffer[] texCoordBuffers;
    public ShortBuffer[] indexBuffers;
    public int[] indexCounts;

    public static String TAG = "SurfaceModel";

    /**
     * Half-width of the grid in cells.
     */
    private int gridSize = 50;
    private float aspectRatio = 1.f;

    public SurfaceModel(float aspectRatio, int size){
        Log.d(TAG, "Surface Model size = " + size);
        gridSize = size;
        this.aspectRatio = aspectRatio;
        float[] vertices;
        int vertexIndex = 0;

        // For size 50: 101 vertices per side, 10201 in all.
        int gridSide = gridSize * 2 + 1;
        vertexCount = gridSide * gridSide;

        // Per-step increments: uInc maps texture coordinates onto 0..1, iInc spans x over -1..1,
        // and jInc spans y over -aspectRatio..aspectRatio. For size 50 these are 0.01, 0.02 and
        // 0.02 * aspectRatio.
        float uInc = (float) (1.0 / (2.0 * gridSize));
        float iInc = (float) (2.0 / (2.0 * gridSize));
        float jInc = (float) (2.f * aspectRatio / (2.0 * gridSize));

        vertices = new float[vertexCount * 3];
        vertexIndex = 0;
        // Rows run from j = -size upward and columns left to right, so the vertex at row r, column
        // c has index r * (2 * size + 1) + c. Every index list below relies on this layout.
        for(int j = -gridSize; j <= gridSize; j++){
            for(int i = -gridSize; i <= gridSize; i++){
                vertices[vertexIndex * 3 + 0] = i * iInc;
                vertices[vertexIndex * 3 + 1] = j * jInc;
                vertices[vertexIndex * 3 + 2] = 0;
                vertexIndex++;
            }
        }
        // Direct, native-order storage lets GL read the data. Position is reset to 0 because GL
        // reads from the buffer's current position.
        ByteBuffer bb = ByteBuffer.allocateDirect(vertices.length * 4);
        bb.order(ByteOrder.nativeOrder());
        vertexBuffer = bb.asFloatBuffer();
        vertexBuffer.put(vertices);
        vertexBuffer.position(0);

        // All four buffers are filled by the same loop with the same values.
        texCoordBuffers = new FloatBuffer[4];

        float[] texCoordValues;

        texCoordValues = new float[vertexCount * 2];
        vertexIndex = 0;
        for(int j = -gridSize; j <= gridSize; j++){
            for(int i = -gridSize; i <= gridSize; i++){
                // i * uInc + 0.5 maps -size..size onto 0..1; for example, with size 50, i = -50
                // gives 0 and i = 0 gives 0.5.
                texCoordValues[vertexIndex * 2 + 0] = (float) ((i * uInc) + 0.5f);
                texCoordValues[vertexIndex * 2 + 1] = (float) ((j * uInc) + 0.5f);
                vertexIndex++;
            }
        }
        bb = ByteBuffer.allocateDirect(texCoordValues.length * 4);
        bb.order(ByteOrder.nativeOrder());
        texCoordBuffers[0] = bb.asFloatBuffer();
        texCoordBuffers[0].put(texCoordValues);
        texCoordBuffers[0].position(0);

        texCoordValues = new float[vertexCount * 2];
        vertexIndex = 0;
        for(int j = -gridSize; j <= gridSize; j++){
            for(int i = -gridSize; i <= gridSize; i++){
                texCoordValues[vertexIndex * 2 + 0] = (float) ((i * uInc) + 0.5f);
                texCoordValues[vertexIndex * 2 + 1] = (float) ((j * uInc) + 0.5f);
                vertexIndex++;
            }
        }
        bb = ByteBuffer.allocateDirect(texCoordValues.length * 4);
        bb.order(ByteOrder.nativeOrder());
        texCoordBuffers[1] = bb.asFloatBuffer();
        texCoordBuffers[1].put(texCoordValues);
        texCoordBuffers[1].position(0);

        texCoordValues = new float[vertexCount * 2];
        vertexIndex = 0;
        for(int j = -gridSize; j <= gridSize; j++){
            for(int i = -gridSize; i <= gridSize; i++){
                texCoordValues[vertexIndex * 2 + 0] = (float) ((i * uInc) + 0.5f);
                texCoordValues[vertexIndex * 2 + 1] = (float) ((j * uInc) + 0.5f);
                vertexIndex++;
            }
        }
        bb = ByteBuffer.allocateDirect(texCoordValues.length * 4);
        bb.order(ByteOrder.nativeOrder());
        texCoordBuffers[2] = bb.asFloatBuffer();
        texCoordBuffers[2].put(texCoordValues);
        texCoordBuffers[2].position(0);

        texCoordValues = new float[vertexCount * 2];
        vertexIndex = 0;
        for(int j = -gridSize; j <= gridSize; j++){
            for(int i = -gridSize; i <= gridSize; i++){
                texCoordValues[vertexIndex * 2 + 0] = (float) ((i * uInc) + 0.5f);
                texCoordValues[vertexIndex * 2 + 1] = (float) ((j * uInc) + 0.5f);
                vertexIndex++;
            }
        }
        bb = ByteBuffer.allocateDirect(texCoordValues.length * 4);
        bb.order(ByteOrder.nativeOrder());
        texCoordBuffers[3] = bb.asFloatBuffer();
        texCoordBuffers[3].put(texCoordValues);
        texCoordBuffers[3].position(0);

        //Index Values
        indexBuffers = new ShortBuffer[DrawType.values().length];
        indexCounts = new int[DrawType.values().length];

        short[] indexes;

        int indexIndex = 0;

        // Points use each vertex once, in order.
        indexes = new short[vertexCount];
        indexIndex = 0;
        // The counter is a short, so this loop also needs vertexCount at most 32767.
        for(short i = 0; i < vertexCount; i++, indexIndex++){
            indexes[indexIndex] = i;
        }
        bb = ByteBuffer.allocateDirect(indexes.length * 2);
        bb.order(ByteOrder.nativeOrder());
        indexBuffers[DrawType.DRAW_POINTS.ordinal()] = bb.asShortBuffer();
        indexBuffers[DrawType.DRAW_POINTS.ordinal()].put(indexes);
        indexBuffers[DrawType.DRAW_POINTS.ordinal()].position(0);
        indexCounts[DrawType.DRAW_POINTS.ordinal()] = indexes.length;

        // Grid lines: a horizontal pass, then a vertical pass, two indices per segment; 40000
        // indices for size 50.
        indexes = new short[(gridSize * 2) * (gridSize * 2) * 2 * 2];
        indexIndex = 0;
        for(int j = 0; j < gridSize * 2; j++){
            for(int i = 0; i < gridSize * 2; i++, indexIndex++){
                // Each segment joins a vertex to the one to its right, giving horizontal lines.
                indexes[indexIndex * 2 + 0] = (short)(j * (gridSize*2 + 1) + i);
                indexes[indexIndex * 2 + 1] = (short)(j * (gridSize*2 + 1) + i + 1);
            }
        }
        // Here i picks the row and j the column, so each segment joins a vertex to the one in the
        // next row, giving vertical lines.
        for(int j = 0; j < gridSize * 2; j++){
            for(int i = 0; i < gridSize * 2; i++, indexIndex++){
                indexes[indexIndex * 2 + 0] = (short)(i * (gridSize*2 + 1) + j);
                indexes[indexIndex * 2 + 1] = (short)((i + 1) * (gridSize*2 + 1) + j);
            }
        }

        bb = ByteBuffer.allocateDirect(indexes.length * 2);
        bb.order(ByteOrder.nativeOrder());
        indexBuffers[DrawType.DRAW_GRID_LINES.ordinal()] = bb.asShortBuffer();
        indexBuffers[DrawType.DRAW_GRID_LINES.ordinal()].put(indexes);
        indexBuffers[DrawType.DRAW_GRID_LINES.ordinal()].position(0);
        indexCounts[DrawType.DRAW_GRID_LINES.ordinal()] = indexes.length;

        // Scan lines: only horizontal segments, laid out as in the grid's first pass.
        indexes = new short[(gridSize * 2) * (gridSize * 2) * 2 * 2];
        indexIndex = 0;
        for(int j = 0; j < gridSize * 2; j++){
            for(int i = 0; i < gridSize * 2; i++, indexIndex++){
                indexes[indexIndex * 2 + 0] = (short)(j * (gridSize*2 + 1) + i);
                indexes[indexIndex * 2 + 1] = (short)(j * (gridSize*2 + 1) + i + 1);
            }
        }

        bb = ByteBuffer.allocateDirect(indexes.length * 2);
        bb.order(ByteOrder.nativeOrder());
        indexBuffers[DrawType.DRAW_SCAN_LINES.ordinal()] = bb.asShortBuffer();
        indexBuffers[DrawType.DRAW_SCAN_LINES.ordinal()].put(indexes);
        indexBuffers[DrawType.DRAW_SCAN_LINES.ordinal()].position(0);
        indexCounts[DrawType.DRAW_SCAN_LINES.ordinal()] = indexes.length;

        // Diagonal lines: one segment per cell, from row j, column i to row j + 1, column i + 1;
        // 20000 indices for size 50.
        indexes = new short[(gridSize * 2) * (gridSize * 2) * 2];
        indexIndex = 0;
        for(int j = 0; j < gridSize * 2; j++){
            for(int i = 0; i < gridSize * 2; i++, indexIndex++){
                indexes[indexIndex * 2 + 0] = (short)(j * (gridSize*2 + 1) + i);
                indexes[indexIndex * 2 + 1] = (short)((j + 1) * (gridSize*2 + 1) + i + 1);
            }
        }

        bb = ByteBuffer.allocateDirect(indexes.length * 2);
        bb.order(ByteOrder.nativeOrder());
        indexBuffers[DrawType.DRAW_DIAGONAL_LINES.ordinal()] = bb.asShortBuffer();
        indexBuffers[DrawType.DRAW_DIAGONAL_LINES.ordinal()].put(indexes);
        indexBuffers[DrawType.DRAW_DIAGONAL_LINES.ordinal()].position(0);
        indexCounts[DrawType.DRAW_DIAGONAL_LINES.ordinal()] = indexes.length;

        // Triangles: two per cell, (j,i) (j,i+1) (j+1,i) and (j,i+1) (j+1,i) (j+1,i+1), sharing
        // the edge from (j,i+1) to (j+1,i); 6 * (2 * size)^2 indices, 60000 for size 50.
        indexes = new short[(gridSize * 2) * (gridSize * 2) * 3 * 2];
        indexIndex = 0;
        for(int j = 0; j < gridSize * 2; j++){
            for(int i = 0; i < gridSize * 2; i++, indexIndex++){
                indexes[indexIndex * 6 + 0] = (short)((j + 0) * (gridSize*2 + 1) + i + 0);
                indexes[indexIndex * 6 + 1] = (short)((j + 0) * (gridSize*2 + 1) + i + 1);
                indexes[indexIndex * 6 + 2] = (short)((j + 1) * (gridSize*2 + 1) + i + 0);
                indexes[indexIndex * 6 + 3] = (short)((j + 0) * (gridSize*2 + 1) + i + 1);
                indexes[indexIndex * 6 + 4] = (short)((j + 1) * (gridSize*2 + 1) + i + 0);
                indexes[indexIndex * 6 + 5] = (short)((j + 1) * (gridSize*2 + 1) + i + 1);
            }
        }

        bb = ByteBuffer.allocateDirect(indexes.length * 2);
        bb.order(ByteOrder.nativeOrder());
        indexBuffers[DrawType.DRAW_TRIANGLES.ordinal()] = bb.asShortBuffer();
        indexBuffers[DrawType.DRAW_TRIANGLES.ordinal()].put(indexes);
        indexBuffers[DrawType.DRAW_TRIANGLES.ordinal()].position(0);
        indexCounts[DrawType.DRAW_TRIANGLES.ordinal()] = indexes.length;
    }

}
