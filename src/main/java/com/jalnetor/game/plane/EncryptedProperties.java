/*
 * Decrypts values lazily. load and put, inherited from Properties, keep the encrypted Base64 text
 * as it is, and getProperty decrypts it again on each read with a cipher set up once in the
 * constructor.
 */
package com.jalnetor.game.plane;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Properties whose values are stored encrypted with a password; keys stay plain. A value is the
 * Base64 (standard alphabet) of its UTF-8 text encrypted with PBEWithMD5AndDES, using SALT and
 * ITERATIONS below.
 */
public class EncryptedProperties extends Properties {
	private static final long serialVersionUID = 1L;
	private static final byte[] SALT = { 0x52, 0x61, 0x6c, 0x72, 0x69, 0x4e, 0x6f, 0x21 };
	private static final int ITERATIONS = 20;
	/**
	 * Initialised once for decryption. doFinal returns it to that state, so the same cipher serves
	 * every read. transient keeps it out of the serialised form.
	 */
	private final transient Cipher decrypter;

	public EncryptedProperties(String password) throws GeneralSecurityException {
		decrypter = Cipher.getInstance("PBEWithMD5AndDES");
		// A wrong password is not detected here. It shows up only when a value fails to decrypt.
		decrypter.init(Cipher.DECRYPT_MODE,
				SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(new PBEKeySpec(password.toCharArray())),
				new PBEParameterSpec(SALT, ITERATIONS));
	}

	/** The decrypted value, or null if the key is absent. */
	@Override
	public String getProperty(String key) {
		String value = super.getProperty(key);
		if (value == null) {
			return null;
		}
		try {
			// A value that is not valid Base64 makes the decoder throw IllegalArgumentException. A
			// wrong password or damaged bytes usually fail in doFinal and are rethrown below as
			// IllegalArgumentException naming the key.
			return new String(decrypter.doFinal(Base64.decode(value, Base64.DEFAULT)), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException("cannot decrypt " + key, e);
		}
	}
}
