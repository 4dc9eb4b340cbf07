/*
 * Checks that copying a PushMessage through the builder keeps exactly the fields whose presence
 * bits are set, in field order, and that the default instance encodes to nothing and reports
 * fields as absent.
 */
package cn.jpush.protocol;

import com.google.protobuf.jpush.e;

import org.junit.Test;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class PushMessageTest {

	/**
	 * Returns the bytes that message.a writes into the stream it is given through e.
	 */
	private static byte[] encode(PushMessage message) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		message.a(new e(bytes));
		return bytes.toByteArray();
	}

	@Test
	public void copyEncodesItsPresentFieldsInFieldOrder() throws Exception {
		PushMessage message = PushMessage.newBuilder().build();
		// Only the deviceInfo (0x1) and extraData (0x2000000) bits are set.
		message.presenceBits = 0x2000000 | 0x1;
		message.extraData = ExtraData.getDefaultInstance();
		message.deviceInfo = DeviceInfo.getDefaultInstance();
		message.sessionInfo = SessionInfo.getDefaultInstance(); // assigned, but its bit is clear

		// Merging the default instance after the copy must change nothing.
		PushMessage copy = PushMessage.newBuilderFrom(message).a(PushMessage.getDefaultInstance()).build();
		byte[] expected = {0x0A, 0x00, (byte) 0xA2, 0x02, 0x00};
		assertArrayEquals(expected, encode(copy));
		assertEquals(expected.length, copy.c());
		assertTrue(copy.hasDeviceInfo() && copy.hasExtraData());
		assertFalse(copy.hasSessionInfo() || copy.hasVersionInfo() || copy.hasConfigInfo());
		// The copy holds the very same object, not a new one.
		assertSame(DeviceInfo.getDefaultInstance(), copy.getDeviceInfo());
		assertTrue(copy.isInitialized());
	}

	@Test
	public void defaultInstanceEncodesToNothing() throws Exception {
		PushMessage message = PushMessage.getDefaultInstance();
		assertSame(message, PushMessage.getDefaultInstance());
		assertEquals(0, encode(message).length);
		assertEquals(0, message.c());
		assertFalse(message.hasDeviceInfo() || message.hasExtraData());
		assertSame(ExtraData.getDefaultInstance(), message.getExtraData());
		assertTrue(message.isInitialized());
	}
}
