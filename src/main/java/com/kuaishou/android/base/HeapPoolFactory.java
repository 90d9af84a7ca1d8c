/*
 * Supplies Fresco with a pooled-byte-buffer factory whose buffers are plain byte arrays. Data read
 * from streams is collected in a Stream over ByteArrayOutputStream, whose toByteBuffer copies the
 * bytes into a Buffer. A Buffer is closed by dropping its array, after which every read or size
 * call throws ClosedException. All other pools come from the default PoolConfig.
 */
package com.kuaishou.android.base;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.common.memory.PooledByteBufferOutputStream;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Fresco's pools, with the downloaded and cached image bytes kept in arrays on the Java heap.
 * Fresco's own buffers live in native memory from its library imagepipeline, which is built for
 * a phone's processors only, so without this no image loads where that library is absent.
 */
public class HeapPoolFactory extends PoolFactory {

    public HeapPoolFactory() {
        super(PoolConfig.newBuilder().build());
    }

    @Override
    public PooledByteBufferFactory getPooledByteBufferFactory() {
        return FACTORY;
    }

    /**
     * One stateless factory instance is shared by every HeapPoolFactory.
     */
    static final PooledByteBufferFactory FACTORY = new PooledByteBufferFactory() {
        @Override
        public PooledByteBuffer newByteBuffer(int size) {
            // A new zero-filled array of exactly size bytes.
            return new Buffer(new byte[size], size);
        }

        @Override
        public PooledByteBuffer newByteBuffer(InputStream inputStream) throws IOException {
            // Reading a stream starts with a 16 KiB capacity, the same size as the read chunk
            // below.
            return newByteBuffer(inputStream, 16 * 1024);
        }

        @Override
        public PooledByteBuffer newByteBuffer(byte[] bytes) {
            // Cloned, so later changes to the caller's array do not reach the buffer.
            return new Buffer(bytes.clone(), bytes.length);
        }

        @Override
        public PooledByteBuffer newByteBuffer(InputStream inputStream, int initialCapacity) throws IOException {
            Stream stream = new Stream(initialCapacity);
            byte[] chunk = new byte[16 * 1024];
            // Stops when read returns -1 at the end of the stream, or when it returns 0.
            for (int n; (n = inputStream.read(chunk)) > 0; ) {
                stream.write(chunk, 0, n);
            }
            return stream.toByteBuffer();
        }

        @Override
        public PooledByteBufferOutputStream newOutputStream() {
            return new Stream(16 * 1024);
        }

        @Override
        public PooledByteBufferOutputStream newOutputStream(int initialCapacity) {
            return new Stream(initialCapacity);
        }
    };

    static class Buffer implements PooledByteBuffer {
        byte[] bytes;
        final int size;

        Buffer(byte[] bytes, int size) {
            this.bytes = bytes;
            this.size = size;
        }

        @Override
        public int size() {
            check();
            return size;
        }

        @Override
        public byte read(int offset) {
            check();
            if (offset < 0 || offset >= size) {
                throw new ArrayIndexOutOfBoundsException(offset);
            }
            return bytes[offset];
        }

        @Override
        public int read(int offset, byte[] buffer, int bufferOffset, int length) {
            check();
            // Copies at most the bytes left after offset: with size 10, offset 8 and length 5,
            // count is min(max(0, 2), 5) = 2.
            int count = Math.min(Math.max(0, size - offset), length);
            System.arraycopy(bytes, offset, buffer, bufferOffset, count);
            return count;
        }

        @Override
        public long getNativePtr() {
            throw new UnsupportedOperationException("Heap buffers have no native pointer");
        }

        @Override
        public void close() {
            // Dropping the array frees it for garbage collection and marks the buffer closed for
            // isClosed and check.
            bytes = null;
        }

        @Override
        public boolean isClosed() {
            return bytes == null;
        }

        void check() {
            if (bytes == null) {
                throw new ClosedException();
            }
        }
    }

    static class Stream extends PooledByteBufferOutputStream {
        final ByteArrayOutputStream out;

        Stream(int initialCapacity) {
            // ByteArrayOutputStream rejects a negative capacity; the floor of 1 avoids that.
            out = new ByteArrayOutputStream(Math.max(1, initialCapacity));
        }

        @Override
        public void write(int b) {
            out.write(b);
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            out.write(buffer, offset, count);
        }

        @Override
        public PooledByteBuffer toByteBuffer() {
            // toByteArray copies, so writing to the stream afterwards leaves the returned buffer
            // unchanged.
            return new Buffer(out.toByteArray(), out.size());
        }

        @Override
        public int size() {
            return out.size();
        }
    }
}
