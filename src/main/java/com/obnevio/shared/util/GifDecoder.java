/*
 * Decodes a GIF byte stream into a list of fully composed Android bitmaps, each paired with its
 * display delay in milliseconds. read resets state, parses the header and optional global color
 * table, then readContents walks the block stream. Graphic control extensions set the per-frame
 * disposal, transparency and delay. Each image descriptor triggers LZW decoding into indexPixels,
 * composition over the previous frame in composeFrame, and storage in frames. advanceFrame then
 * records the finished frame's geometry and disposal for the next one and clears the per-frame
 * settings, and getFrame, nextFrame and getDelay serve the stored frames.
 */
package com.obnevio.shared.util;

import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.Vector;

public class GifDecoder {

    /**
     * One of the STATUS_ constants; any value other than STATUS_OK stops the read loops and is
     * what read returns.
     */
    protected int status;

    /**
     * Logical screen size from the header; every composed bitmap is width by height, whatever the
     * frame's own size.
     */
    protected int width;
    protected int height;

    protected boolean hasGlobalTable;
    protected int globalTableSize;
    protected int[] globalColorTable;
    protected int[] localColorTable;
    /**
     * Table used to decode the current frame: the local table when the image descriptor has one,
     * otherwise the global table. Entries are 0xffRRGGBB, and the transparent entry is briefly set
     * to 0.
     */
    protected int[] activeColorTable;

    protected int bgColorIndex;
    /**
     * Background color from the global table, set to 0 when a frame without a local table has a
     * transparent index equal to the background index.
     */
    protected int bgColor;
    protected int lastBgColor;
    protected int pixelAspect;

    protected boolean hasLocalTable;
    protected boolean interlaced;
    protected int localTableSize;

    protected int frameX;
    protected int frameY;
    protected int frameWidth;
    protected int frameHeight;

    /**
     * Geometry, disposal and background of the frame composed last; composeFrame uses them to
     * clear that frame's area under disposal 2.
     */
    protected int lastFrameX;
    protected int lastFrameY;
    protected int lastFrameWidth;
    protected int lastFrameHeight;

    /**
     * Bitmap used as the base canvas for the next frame, except under disposal 3.
     */
    protected Bitmap previousFrame;
    protected Bitmap currentFrame;

    /**
     * Decoded color indexes of the current frame, one byte per pixel in decode order, reused
     * across frames when it is large enough.
     */
    protected byte[] indexPixels;
    /**
     * LZW string table with 4096 entries, the 12-bit code limit: each code maps to a prefix code
     * plus one final byte in suffixTable.
     */
    protected short[] prefixTable;
    protected byte[] suffixTable;

    protected InputStream inputStream;
    protected Vector<GifFrame> frames;
    protected int frameCount;

    protected int currentIndex = 0;

    /**
     * Holds the current data sub-block; 256 bytes covers the largest length a one-byte size can
     * give, which is 255.
     */
    protected byte[] block = new byte[256];

    protected int blockSize = 0;
    /**
     * Buffer for one decoded LZW string, filled last byte first and popped to emit pixels in
     * order.
     */
    protected byte[] pixelStack;

    /**
     * Disposal method from the latest graphic control extension, moved to lastDisposal by
     * advanceFrame.
     */
    protected int disposalMethod = 0;
    protected int lastDisposal = 0;
    protected boolean hasTransparency = false;

    /**
     * Repeat count from a NETSCAPE2.0 application extension; stays 1 until such an extension is
     * read.
     */
    protected int loopCount = 1;
    protected int transparentIndex;
    /**
     * Frame delay in milliseconds from the graphic control extension.
     */
    protected int delay = 0;


    public int getFrameCount() {
        return frameCount;
    }

    public Bitmap getFirstFrame() {
        // Null when no frame was decoded, since getFrame checks frameCount.
        return getFrame(0);
    }


    /**
     * Builds the full-screen canvas for the current frame: starts from previousFrame according to
     * lastDisposal, paints the frame's index pixels through activeColorTable at its offset, and
     * stores the result in currentFrame.
     */
    protected void composeFrame() {
        // A new int array is all zeros, i.e. fully transparent ARGB; with lastDisposal 0 or no
        // previous bitmap the frame is drawn on this empty canvas.
        int[] dest = new int[width * height];

        if (lastDisposal > 0) {
            // Disposal 3 swaps the base for an earlier entry of frames, or for none when
            // frameCount - 2 is not positive; frameCount already includes the current frame here.
            if (lastDisposal == 3) {
                int n = frameCount - 2;
                if (n > 0) {
                    n = n - 1;
                    previousFrame = getFrame(n);
                } else {
                    previousFrame = null;
                }
            }

            if (previousFrame != null) {
                previousFrame.getPixels(dest, 0, width, 0, 0, width, height);

                // Disposal 2 clears the previous frame's rectangle to its background color, or to
                // 0 when the current frame uses transparency.
                if (lastDisposal == 2) {
                    int c = 0;
                    if (!hasTransparency) {
                        c = lastBgColor;
                    }
                    // Both loops clip to the screen: width 100, lastFrameX 90 and lastFrameWidth
                    // 20 clear 10 pixels per row, and rows stop at height.
                    for (int i = 0; i < lastFrameHeight && lastFrameY + i < height; i++) {
                        int n1 = (lastFrameY + i) * width + lastFrameX;
                        int n2 = n1 + Math.min(lastFrameWidth, width - lastFrameX);
                        for (int k = n1; k < n2; k++) {
                            dest[k] = c;
                        }
                    }
                }
            }
        }

        // For interlaced frames the i-th decoded row lands at display row iline: pass 1 covers
        // rows 0, 8, 16..., pass 2 starts at 4 step 8, pass 3 at 2 step 4, pass 4 at 1 step 2.
        // With frameHeight 10 the order is 0, 8, 4, 2, 6, 1, 3, 5, 7, 9.
        int pass = 1;
        int inc = 8;
        int iline = 0;
        for (int i = 0; i < frameHeight; i++) {
            int line = i;
            if (interlaced) {
                if (iline >= frameHeight) {
                    pass++;
                    switch (pass) {
                        case 2:
                            iline = 4;
                            break;
                        case 3:
                            iline = 2;
                            inc = 4;
                            break;
                        case 4:
                            iline = 1;
                            inc = 2;
                            break;
                    }
                }
                line = iline;
                iline += inc;
            }
            line += frameY;
            if (line < height) {
                // k is the start of the target row; dlim is cut at the row end so pixels past the
                // right edge of the screen are dropped rather than wrapped into the next row.
                int k = line * width;
                int dx = k + frameX;
                int dlim = dx + frameWidth;
                if ((k + width) < dlim) {
                    dlim = k + width;
                }
                // Source rows stay in decode order, so row i always starts at i * frameWidth in
                // indexPixels even when its display row differs.
                int sx = i * frameWidth;
                while (dx < dlim) {
                    int index = ((int) indexPixels[sx++]) & 0xff;
                    int c = activeColorTable[index];
                    // A color of 0 is the transparent entry zeroed in readImageDescriptor or an
                    // unfilled table slot, so the base pixel shows through.
                    if (c != 0) {
                        dest[dx] = c;
                    }
                    dx++;
                }
            }
        }

        // ARGB_4444 keeps 4 bits per channel, so the table's 8-bit channel values are quantized.
        currentFrame = Bitmap.createBitmap(dest, width, height,
                Bitmap.Config.ARGB_4444);
    }


    /**
     * Returns null for an index outside 0..frameCount-1 instead of throwing.
     */
    public Bitmap getFrame(int n) {

        return (n >= 0 && n < frameCount) ? frames.elementAt(n).image : null;

    }


    /**
     * Advances cyclically, returning frame 0 after the last one. Needs at least one stored frame,
     * since elementAt on an empty Vector throws.
     */
    public Bitmap nextFrame() {
        currentIndex++;
        if (currentIndex > frames.size() - 1)
            currentIndex = 0;
        return frames.elementAt(currentIndex).image;
    }


    public int getDelay() {

        // Delay of the frame at currentIndex, i.e. the one nextFrame returned last, or frame 0
        // after reset.
        return frames.elementAt(currentIndex).delay;

    }


    /**
     * Returns STATUS_OK, STATUS_FORMAT_ERROR or STATUS_OPEN_ERROR; frames decoded before a format
     * error stay in frames.
     */
    public int read(InputStream inputStream) {
        // reset runs first so frames and tables from an earlier stream are not mixed into this
        // one.
        reset();
        if (null != inputStream) {
            this.inputStream = inputStream;
            readHeader();
            if (!hasError()) {
                readContents();
                if (frameCount < 0) {
                    status = STATUS_FORMAT_ERROR;
                }
            }
        } else {
            status = STATUS_OPEN_ERROR;
        }

        try {
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }


    /**
     * Decodes one image's LZW data into frameWidth * frameHeight index bytes. Codes are read
     * least-significant bit first across data sub-blocks, and each code expands to a string of
     * indexes through prefixTable and suffixTable.
     */
    protected void decodeLzw() {
        int npix = frameWidth * frameHeight;
        int available, clear, code_mask, code_size, end_of_information, in_code, old_code, bits, code, count, i, datum, data_size, first, top, bi, pi;

        if (indexPixels == null || indexPixels.length < npix) {
            indexPixels = new byte[npix]; // allocate new pixel array
        }
        if (prefixTable == null)
            prefixTable = new short[4096];
        if (suffixTable == null)
            suffixTable = new byte[4096];
        if (pixelStack == null)
            pixelStack = new byte[4097];
        // Minimum code size from the stream. With data_size 2: clear is 4, end of information 5,
        // the first free code 6, and codes start 3 bits wide with mask 7.
        data_size = readByte();
        clear = 1 << data_size;
        end_of_information = clear + 1;
        available = clear + 2;
        old_code = -1;
        code_size = data_size + 1;
        code_mask = (1 << code_size) - 1;
        // Codes below clear stand for themselves as single indexes.
        for (code = 0; code < clear; code++) {
            prefixTable[code] = 0;
            suffixTable[code] = (byte) code;
        }

        datum = bits = count = first = top = pi = bi = 0;

        for (i = 0; i < npix; ) {
            // A new code is read only once the previous string has been fully emitted from
            // pixelStack.
            if (top == 0) {
                // Pulls bytes into datum until it holds a full code; a zero-length or failed block
                // read ends decoding.
                if (bits < code_size) {
                    if (count == 0) {
                        count = readBlock();
                        if (count <= 0)
                            break;
                        bi = 0;
                    }
                    datum += (((int) block[bi]) & 0xff) << bits;
                    bits += 8;
                    bi++;
                    count--;
                    continue;
                }

                code = datum & code_mask;
                datum >>= code_size;
                bits -= code_size;

                // A code beyond the next free one cannot be expanded, so decoding stops, as it
                // does at end of information.
                if ((code > available) || (code == end_of_information))
                    break;
                // Clear restores the starting width and free-code counter; entries above it are
                // overwritten as they are added again.
                if (code == clear) {

                    code_size = data_size + 1;
                    code_mask = (1 << code_size) - 1;
                    available = clear + 2;
                    old_code = -1;
                    continue;
                }

                // The first code after a clear is emitted as is and adds no table entry.
                if (old_code == -1) {
                    pixelStack[top++] = suffixTable[code];
                    old_code = code;
                    first = code;
                    continue;
                }
                in_code = code;
                // A code not yet in the table stands for old_code's string plus that string's
                // first byte, so the byte is pushed and old_code is expanded.
                if (code == available) {
                    pixelStack[top++] = (byte) first;
                    code = old_code;
                }
                // Walks the prefix chain pushing final bytes, so the string ends up stacked last
                // byte first.
                while (code > clear) {
                    pixelStack[top++] = suffixTable[code];
                    code = prefixTable[code];
                }
                first = ((int) suffixTable[code]) & 0xff;

                // Add a new string to the string table,

                if (available >= 4096)
                    break;
                // The new entry is old_code's string plus the first byte of the current string.
                pixelStack[top++] = (byte) first;
                prefixTable[available] = (short) old_code;
                suffixTable[available] = (byte) first;
                available++;
                // Width grows when the next free code reaches a power of two: available 8 with
                // mask 7 gives 4-bit codes and mask 15. It stays at 12 bits once 4096 is reached.
                if (((available & code_mask) == 0) && (available < 4096)) {
                    code_size++;
                    code_mask += available;
                }
                old_code = in_code;
            }

            // Pop a pixel off the pixel stack.

            top--;
            // One index is emitted per loop pass; the rest of the string stays stacked for the
            // following passes.
            indexPixels[pi++] = pixelStack[top];
            i++;
        }

        // If the data ends early, the remaining pixels get index 0.
        for (i = pi; i < npix; i++) {
            indexPixels[i] = 0; // clear missing pixels
        }
    }


    /**
     * One decoded frame: the composed full-screen bitmap and its delay in milliseconds.
     */
    class GifFrame {
        public GifFrame(Bitmap image, int delay) {
            this.image = image;
            this.delay = delay;
        }

        public Bitmap image;
        public int delay;
    }


    protected boolean hasError() {
        return status != STATUS_OK;
    }


    /**
     * Clears the decoding state and stored frames before a new stream is read.
     */
    public void reset() {
        status = STATUS_OK;
        frameCount = 0;
        frames = new Vector<GifFrame>();
        globalColorTable = null;
        localColorTable = null;
        previousFrame = null;
        lastDisposal = 0;
        currentIndex = 0;
    }

    /**
     * Returns the next byte as 0..255, or -1 at end of stream; an exception marks a format error
     * and yields 0.
     */
    protected int readByte() {
        int curByte = 0;
        try {
            curByte = inputStream.read();
        } catch (Exception e) {
            status = STATUS_FORMAT_ERROR;
        }
        return curByte;
    }

    /**
     * Reads one sub-block: a length byte, then up to that many bytes into block. Returns the count
     * read; a zero length is the terminator and returns 0, and a stream ending early sets a format
     * error.
     */
    protected int readBlock() {
        blockSize = readByte();
        int n = 0;
        if (blockSize > 0) {
            try {
                int count = 0;
                while (n < blockSize) {
                    count = inputStream.read(block, n, blockSize - n);
                    if (count == -1)
                        break;

                    n += count;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (n < blockSize) {
                status = STATUS_FORMAT_ERROR;
            }
        }
        return n;
    }

    /**
     * Always returns a 256-entry table so any index byte stays in bounds; unused entries are 0. A
     * stream that ends before all 3*ncolors bytes are read sets status to STATUS_FORMAT_ERROR
     * and null is returned.
     */
    protected int[] readColorTable(int ncolors) {
        int nbytes = 3 * ncolors;
        int[] tab = null;
        byte[] c = new byte[nbytes];
        int n = 0;

        try {
            int count;
            while (n < nbytes && (count = inputStream.read(c, n, nbytes - n)) != -1) {
                n += count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (n < nbytes) {
            status = STATUS_FORMAT_ERROR;
        } else {
            tab = new int[256];
            int i = 0;
            int j = 0;
            while (i < ncolors) {
                int r = ((int) c[j++]) & 0xff;
                int g = ((int) c[j++]) & 0xff;
                int b = ((int) c[j++]) & 0xff;
                tab[i++] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return tab;
    }

    /**
     * Dispatches on each block introducer until the trailer or an error. End of stream reads -1,
     * which falls into default and stops the loop with a format error.
     */
    protected void readContents() {

        boolean done = false;
        while (!(done || hasError())) {
            int code = readByte();
            switch (code) {

                case 0x2C:
                    readImageDescriptor();
                    break;

                case 0x21:
                    code = readByte();
                    switch (code) {
                        case 0xf9:
                            readGraphicControl();
                            break;

                        case 0xff:
                            // The first sub-block holds the 11-byte application identifier and
                            // authentication code.
                            readBlock();
                            String app = "";
                            for (int i = 0; i < 11; i++) {
                                app += (char) (block[i]);
                            }
                            // Only the NETSCAPE2.0 extension is parsed; other application data is
                            // skipped.
                            if (app.equals("NETSCAPE2.0")) {
                                readNetscapeExtension();
                            } else
                                skipBlocks();
                            break;

                        default:
                            skipBlocks();
                            break;
                    }
                    break;

                case 0x3b:
                    done = true;
                    break;

                // Zero bytes between blocks are ignored.
                case 0x00:
                    break;

                default:
                    status = STATUS_FORMAT_ERROR;
                    break;
            }
        }
    }

    /**
     * Parses a graphic control extension; its values apply to the next image descriptor.
     */
    protected void readGraphicControl() {
        // Block size byte, not used.
        readByte();
        int packed = readByte();
        // Disposal sits in bits 2 to 4 of the packed byte; 0 is treated as 1, which keeps the
        // frame as the next base.
        disposalMethod = (packed & 0x1c) >> 2;
        if (disposalMethod == 0) {
            disposalMethod = 1;
        }
        hasTransparency = (packed & 1) != 0;
        // Delay is stored in hundredths of a second; times 10 gives milliseconds.
        delay = readShort() * 10;
        transparentIndex = readByte();
        // Block terminator.
        readByte();
    }

    /**
     * Reads the six signature and version bytes; only the GIF prefix is checked.
     */
    protected void readHeader() {
        String id = "";
        for (int i = 0; i < 6; i++) {
            id += (char) readByte();
        }
        if (!id.startsWith("GIF")) {
            status = STATUS_FORMAT_ERROR;
            return;
        }
        readLogicalScreen();
        // The global table is read only after the logical screen fields give its presence and
        // size.
        if (hasGlobalTable && !hasError()) {
            globalColorTable = readColorTable(globalTableSize);
            if (globalColorTable != null) {
                bgColor = globalColorTable[bgColorIndex];
            }
        }
    }

    protected void readImageDescriptor() {
        frameX = readShort();
        frameY = readShort();
        frameWidth = readShort();
        frameHeight = readShort();
        int packed = readByte();
        hasLocalTable = (packed & 0x80) != 0;
        interlaced = (packed & 0x40) != 0;
        // Table size is 2 << n for the low three bits n: 0 gives 2 colors, 7 gives 256.
        localTableSize = 2 << (packed & 7);
        if (hasLocalTable) {
            localColorTable = readColorTable(localTableSize);
            activeColorTable = localColorTable;
        } else {
            activeColorTable = globalColorTable;
            if (bgColorIndex == transparentIndex) {
                bgColor = 0;
            }
        }
        // The transparent entry is zeroed for composeFrame and restored afterwards, since the same
        // table may serve later frames.
        int save = 0;
        if (hasTransparency && activeColorTable != null) {
            save = activeColorTable[transparentIndex];
            activeColorTable[transparentIndex] = 0;
        }
        if (activeColorTable == null) {
            status = STATUS_FORMAT_ERROR;
        }
        if (hasError())
            return;
        decodeLzw();
        // Skips any sub-blocks left after LZW decoding, up to the terminator.
        skipBlocks();

        if (hasError())
            return;
        // frameCount is raised before composeFrame, which reads it under disposal 3.
        frameCount++;
        currentFrame = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_4444);
        composeFrame();
        frames.addElement(new GifFrame(currentFrame, delay));
        if (hasTransparency) {
            activeColorTable[transparentIndex] = save;
        }
        // advanceFrame runs after the frame is stored so the next frame composes on this one.
        advanceFrame();
    }

    protected void readLogicalScreen() {
        width = readShort();
        height = readShort();
        int packed = readByte();
        hasGlobalTable = (packed & 0x80) != 0;
        globalTableSize = 2 << (packed & 7);
        bgColorIndex = readByte();
        pixelAspect = readByte();
    }

    /**
     * Reads NETSCAPE2.0 sub-blocks up to the terminator; a sub-block starting with 1 carries the
     * loop count in two little-endian bytes, so 0x05 0x00 gives 5.
     */
    protected void readNetscapeExtension() {
        do {
            readBlock();
            if (block[0] == 1) {
                int b1 = ((int) block[1]) & 0xff;
                int b2 = ((int) block[2]) & 0xff;
                loopCount = (b2 << 8) | b1;
            }
        } while ((blockSize > 0) && !hasError());
    }

    /**
     * Little-endian 16-bit value, first byte low: 0x40 0x01 gives 320.
     */
    protected int readShort() {
        return readByte() | (readByte() << 8);
    }

    /**
     * Saves the finished frame as the base for the next one and clears per-frame settings, so a
     * frame without its own graphic control extension gets disposal 0, no transparency and zero
     * delay.
     */
    protected void advanceFrame() {
        lastDisposal = disposalMethod;
        lastFrameX = frameX;
        lastFrameY = frameY;
        lastFrameWidth = frameWidth;
        lastFrameHeight = frameHeight;
        previousFrame = currentFrame;
        lastBgColor = bgColor;

        disposalMethod = 0;
        hasTransparency = false;
        delay = 0;
        localColorTable = null;
    }

    /**
     * Consumes sub-blocks up to and including the zero-length terminator, or until an error.
     */
    protected void skipBlocks() {
        do {
            readBlock();
        } while (blockSize > 0 && !hasError());
    }


    public static final int STATUS_OK = 0;

    public static final int STATUS_FORMAT_ERROR = 1;

    public static final int STATUS_OPEN_ERROR = 2;

}
