// Stand-in for Minecraft's RegistryFriendlyByteBuf: packet bytes in a Netty buffer, plus VarInts.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class RegistryFriendlyByteBuf {
    private final ByteBuf bytes;

    public RegistryFriendlyByteBuf(ByteBuf bytes) {
        this.bytes = bytes;
    }

    public void writeFloat(float value) {
        bytes.writeFloat(value);
    }

    public float readFloat() {
        return bytes.readFloat();
    }

    public void writeByte(int value) {
        bytes.writeByte(value);
    }

    public byte readByte() {
        return bytes.readByte();
    }

    public void writeBoolean(boolean value) {
        bytes.writeBoolean(value);
    }

    public boolean readBoolean() {
        return bytes.readBoolean();
    }

    /** Seven bits a byte, low bits first; the high bit says that another byte follows. */
    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            bytes.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        bytes.writeByte(value);
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = bytes.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too big");
    }
}
