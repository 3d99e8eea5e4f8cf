/*
 * Rotates NV21 camera frames, a full Y plane of width times height bytes followed by interleaved V
 * and U bytes at half resolution. Each rotation builds a new array of width*height*3/2 bytes,
 * copying the Y plane first and then moving chroma in two-byte pairs so V stays before U. Width
 * and height describe the source; after 90 or 270 degrees the result is height wide and width
 * high.
 */
package app.camera;

public class ImageRotator {
    /**
     * Rotates an NV21 frame by 90, 180 or 270 degrees; any other value returns the input unchanged.
     */
    public static byte[] rotateNv21(byte[] data, int width, int height, int degrees) {
        byte[] result = data;
        switch( degrees)
        {
            case 90:
                result = rotate90(data, width, height);
                break;
            case 180:
                result = rotate180(data, width, height);
                break;
            case 270:
                result = rotate270(data, width, height);
        }

        return result;
    }

    public static byte[] rotate270(byte[] data, int width, int height) {
        byte[] output = new byte[width * height * 3 / 2];
        int index = 0;

        int x;
        // Reads columns from right to left, each from top to bottom, so the rightmost source
        // column becomes the first output row.
        for(x = width - 1; x >= 0; --x) {
            int offset = 0;

            for(int y = 0; y < height; ++y) {
                output[index++] = data[offset + x];
                offset += width;
            }
        }
        int chromaIndex = width * height;

        int column;
        for(column = width - 1; column > 0; column -= 2) {
            int offset = width * height;

            for(int y = 0; y < height / 2; ++y) {
                output[chromaIndex++] = data[column - 1 + offset];
                output[chromaIndex++] = data[column + offset];
                offset += width;
            }
        }
        return output;
    }

    public static byte[] rotate90(byte[] data, int width, int height) {
        int frameSize = width * height;
        byte[] output = new byte[frameSize * 3 / 2];
        int index = 0;

        for(int x = 0; x < width; ++x) {
            for(int y = height - 1; y >= 0; --y) {
                output[index++] = data[x + y * width];
            }
        }
        // Chroma is filled from the end backwards, so the last output pair comes from the
        // rightmost pair column of the top chroma row.
        int chromaIndex = frameSize * 3 / 2 - 1;
        for(int column = width - 1; column > 0; column -= 2) {
            for(int y = 0; y < height / 2; ++y) {
                int offset = y * width + frameSize;
                output[chromaIndex--] = data[offset + column];
                output[chromaIndex--] = data[offset + (column - 1)];
            }
        }
        return output;
    }

    public static byte[] rotate180(byte[] data, int width, int height) {
        byte[] output = new byte[width * height * 3 / 2];
        int index = 0;

        int position;
        for(position = width * height - 1; position >= 0; --position) {
            output[index++] = data[position];
        }
        position = width * height * 3 / 2 - 1;

        // Chroma pairs are taken from the end, but each pair is copied in order: for a 4x2 frame,
        // output bytes 8 and 9 come from source 10 and 11, then 10 and 11 from 8 and 9.
        while(position >= width * height) {
            output[index++] = data[position - 1];
            output[index++] = data[position];
            position -= 2;
        }
        return output;
    }
}
