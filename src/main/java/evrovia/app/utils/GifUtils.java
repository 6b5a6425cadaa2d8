/*
 * Writes an animated GIF to a file. start writes the signature. The first addFrame call fixes the
 * screen size and writes the screen header, the palette and the loop extension. Every addFrame
 * then writes a control extension, an image descriptor and LZW data for one frame, and finish
 * writes the trailer and closes the stream. Calls must follow that order: out is null until start
 * runs, and the screen header has to come before any frame.
 */
package evrovia.app.utils;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class GifUtils {

    /**
     * Writes an animated, endlessly looping GIF89a file frame by frame. All frames share one fixed
     * 256-colour palette (3 bits red, 3 bits green, 2 bits blue) and take the size of the first
     * frame; pixel data is LZW-compressed.
     */
    public static class GifEncoder {
        private OutputStream out;
        private int width;
        private int height;
        private int delay;
        private boolean firstFrame = true;

        public void start(String path) throws IOException {
            out = new BufferedOutputStream(new FileOutputStream(path));
            out.write("GIF89a".getBytes("US-ASCII"));
        }

        /**
         * Display time of each following frame, in milliseconds.
         */
        public void setDelay(int ms) {
            // The value is kept in hundredths of a second, the unit of the GIF delay field, so 150
            // ms gives 15 and 4 ms rounds to 0. Frames that were already written keep the delay
            // they had.
            delay = Math.round(ms / 10f);
        }

        public void addFrame(Bitmap bitmap) throws IOException {
            if (firstFrame) {
                width = bitmap.getWidth();
                height = bitmap.getHeight();
                writeScreenAndPalette();
                firstFrame = false;
            } else if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
                // Later frames of another size are stretched, with filtering, to the first frame's
                // size, because every image descriptor covers the whole screen.
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] indices = new byte[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                // Keeps the top 3 bits of red as bits 7–5, the top 3 bits of green as bits 4–2 and
                // the top 2 bits of blue as bits 1–0, and drops alpha. This matches the palette
                // layout, so white 0xFFFFFFFF maps to 255 and pure red 0xFFFF0000 maps to 0xE0.
                indices[i] = (byte) ((((p >> 16) & 0xE0)) | (((p >> 8) & 0xE0) >> 3) | ((p & 0xC0) >> 6));
            }
            // Graphic control extension: no disposal, no transparency, the frame delay.
            out.write(new byte[]{0x21, (byte) 0xF9, 4, 0});
            writeShort(delay);
            out.write(new byte[]{0, 0});
            // Image descriptor: the whole screen, no local palette.
            out.write(0x2C);
            writeShort(0);
            writeShort(0);
            writeShort(width);
            writeShort(height);
            out.write(0);
            writeLzw(indices);
        }

        public void finish() throws IOException {
            out.write(0x3B);
            out.close();
        }

        private void writeScreenAndPalette() throws IOException {
            writeShort(width);
            writeShort(height);
            // Global palette of 2^(7+1) entries, 8 bits per primary colour.
            out.write(0xF7);
            out.write(0);
            out.write(0);
            for (int i = 0; i < 256; i++) {
                int r = (i >> 5) & 0x07;
                int g = (i >> 2) & 0x07;
                int b = i & 0x03;
                // Scales each field to 0–255, so index 224 (r 7, g 0, b 0) becomes 255, 0, 0, and
                // index 0 is black.
                out.write(r * 255 / 7);
                out.write(g * 255 / 7);
                out.write(b * 255 / 3);
            }
            // NETSCAPE2.0 extension: loop forever.
            out.write(new byte[]{0x21, (byte) 0xFF, 11});
            out.write("NETSCAPE2.0".getBytes("US-ASCII"));
            // A 3-byte sub-block holds id 1 and a little-endian loop count of 0, which means loop
            // forever; the last byte is the terminator.
            out.write(new byte[]{3, 1, 0, 0, 0});
        }

        private void writeShort(int value) throws IOException {
            out.write(value & 0xFF);
            out.write((value >> 8) & 0xFF);
        }

        private void writeLzw(byte[] indices) throws IOException {
            final int clearCode = 256;
            final int endCode = 257;
            // The minimum code size is 8 bits for a 256-entry palette, so the clear code is 256,
            // the end code is 257 and codes start out 9 bits wide.
            out.write(8);
            BitPacker packer = new BitPacker();
            Map<Integer, Integer> table = new HashMap<>();
            int codeSize = 9;
            int nextCode = 258;
            packer.write(clearCode, codeSize);
            int prefix = indices[0] & 0xFF;
            for (int i = 1; i < indices.length; i++) {
                int c = indices[i] & 0xFF;
                // Each key is a known string's code with one more index appended, packed as
                // prefix*256+c, and it maps to that longer string's code.
                int key = (prefix << 8) | c;
                Integer code = table.get(key);
                if (code != null) {
                    prefix = code;
                    continue;
                }
                packer.write(prefix, codeSize);
                if (nextCode < 4096) {
                    table.put(key, nextCode++);
                    // Widens codes only once nextCode passes 2^codeSize. Assigning 511 leaves
                    // nextCode at 512, so the width stays 9; assigning 512 makes it 513, so the
                    // width becomes 10. The width is capped at 12 bits.
                    if (nextCode > (1 << codeSize) && codeSize < 12) {
                        codeSize++;
                    }
                } else {
                    // When all 4096 codes are used, a clear code is sent at the current width so
                    // the decoder resets too. The table then restarts at 258 with 9-bit codes.
                    packer.write(clearCode, codeSize);
                    table.clear();
                    nextCode = 258;
                    codeSize = 9;
                }
                prefix = c;
            }
            // Emits the last pending string, then the end code, the padded final bytes and the
            // zero-length block that ends the image data.
            packer.write(prefix, codeSize);
            packer.write(endCode, codeSize);
            packer.flush();
            out.write(0);
        }

        /**
         * Packs codes least significant bit first into data sub-blocks of up to 255 bytes.
         */
        private class BitPacker {
            private final byte[] block = new byte[255];
            private int blockSize;
            private int bits;
            private int bitCount;

            void write(int code, int size) throws IOException {
                // Appends the code above the bits not yet written. With at most 7 leftover bits
                // and 12-bit codes, the buffer never holds more than 19 bits.
                bits |= code << bitCount;
                bitCount += size;
                while (bitCount >= 8) {
                    addByte(bits & 0xFF);
                    bits >>>= 8;
                    bitCount -= 8;
                }
            }

            void flush() throws IOException {
                if (bitCount > 0) {
                    addByte(bits & 0xFF);
                    bits = 0;
                    bitCount = 0;
                }
                writeBlock();
            }

            private void addByte(int b) throws IOException {
                block[blockSize++] = (byte) b;
                if (blockSize == 255) {
                    writeBlock();
                }
            }

            private void writeBlock() throws IOException {
                if (blockSize > 0) {
                    out.write(blockSize);
                    out.write(block, 0, blockSize);
                    blockSize = 0;
                }
            }
        }
    }
}
