/*
 * Reads and writes an encrypted file layout: four magic bytes, the plain length and the ciphertext
 * length as big-endian ints, the DES ciphertext, then any bytes kept unencrypted. encryptAllFile
 * encrypts the whole input, encryptFile only its first 1024 bytes, and decryptFile reverses either
 * form and returns input without the magic unchanged. Errors are printed and swallowed, so callers
 * see a missing or partial output file or a null result instead of an exception.
 */
package com.zenvelor.core.util.fileencrypt;

import org.apache.commons.io.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class FileEncryptUtils {
	
	public static final byte[] fileMagic = {'E', 'N', 'C', 'R'};
	
	private static final String FILE_KEY = "YOUR_DES_KEY_BASE64";
	
	public static void encryptAllFile(String srcPath, String dstPath){
		FileInputStream in = null;
		DataOutputStream out = null;
		
		try{
			File inFile = new File(srcPath);
			in = new FileInputStream(inFile);
			// The whole source file is read into memory before anything is written.
			byte [] inArr = IOUtils.toByteArray(in);
			
			File outFile = new File(dstPath);
			out = new DataOutputStream(new FileOutputStream(outFile));
			out.write(fileMagic);
			// The plain length comes before the ciphertext length; decryption uses it only as an
			// initial buffer size.
			writeInt(out, inArr.length);
			byte[] enc = EncryptUtils.encrypt(inArr, FILE_KEY);
			writeInt(out, enc.length);
			out.write(enc);
			
		}catch (Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(in != null)
					in.close();
				if(out != null)
					out.close();
			}catch(IOException e1){
				e1.printStackTrace();
			}
		}
	}
	
	public static void encryptFile(String srcPath, String dstPath) {
		int toBeCopied = 1024;
		
		FileInputStream in = null;
		DataOutputStream out = null;
		
		try{
			File inFile = new File(srcPath);
			in = new FileInputStream(inFile);
			byte [] inArr = IOUtils.toByteArray(in);
			
			File outFile = new File(dstPath);
			out = new DataOutputStream(new FileOutputStream(outFile));
			out.write(fileMagic);
			// Example: a 5000-byte file stores length 5000, the ciphertext of bytes 0..1023, then
			// bytes 1024..4999 as they are. Files of 1024 bytes or fewer are encrypted whole, as
			// in encryptAllFile.
			if(inArr.length > toBeCopied){
				// Only the first chunk is encrypted; the rest is copied as-is
				writeInt(out, inArr.length);
				byte[] enc = EncryptUtils.encrypt(Arrays.copyOfRange(inArr, 0, toBeCopied), FILE_KEY);
				writeInt(out, enc.length);
				out.write(enc);
				out.write(inArr, toBeCopied, inArr.length - toBeCopied);
			}
			else {
				writeInt(out, inArr.length);
				byte[] enc = EncryptUtils.encrypt(inArr, FILE_KEY);
				writeInt(out, enc.length);
				out.write(enc);
			}
		}catch (Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(in != null)
					in.close();
				if(out != null)
					out.close();
			}catch(IOException e1){
				e1.printStackTrace();
			}
		}
	}
	
	public static void decryptFile(String srcPath, String dstPath){
		FileOutputStream out = null;
		
		try{
			byte[] data = decryptFile(srcPath);
			// Null means reading or decryption failed, and then no output file is created.
			if(data == null)
				return;
			File outFile = new File(dstPath);
			out = new FileOutputStream(outFile);
			out.write(data);
			
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(out != null)
					out.close();
			}catch(IOException e1){
				e1.printStackTrace();
			}
		}
	}
	
	public static byte[] decryptFile(String fileName){
		byte[] result = null;
		FileInputStream fin = null;
		DataInputStream din = null;
		try{
			File inFile = new File(fileName);
			fin = new FileInputStream(inFile);
			din = new DataInputStream(fin);
			result = decryptFile(din);
	
		}catch (Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(fin != null)
					din.close();
				if(din != null)
					din.close();
			}catch(IOException e1){
				e1.printStackTrace();
			}
		}
		
		return result;
	}
	
	/**
	 * Takes the stream and closes it. With the magic present it reads both lengths, decrypts the
	 * next encLength bytes and appends the rest unchanged, which handles both encryptFile and
	 * encryptAllFile output. Any exception gives null.
	 */
	public static byte[] decryptFile(InputStream fin) {
		ByteArrayOutputStream bos = null;
		
		try {
			byte[] buf = new byte[4];
			int n = IOUtils.read(fin, buf);
			if(buf[0] != fileMagic[0] || buf[1] != fileMagic[1] || buf[2] != fileMagic[2] || buf[3] != fileMagic[3]) {
				// Not encrypted: pass the data through unchanged
				bos = new ByteArrayOutputStream();
				// For inputs shorter than four bytes n is below 4, so only the bytes actually read
				// are kept.
				bos.write(buf, 0, n);
				IOUtils.copy(fin, bos);
			}
			else {
				int chunkLength = readInt(fin);
				bos = new ByteArrayOutputStream(chunkLength);
				
				int encLength = readInt(fin);
				byte[] encBuf = new byte[encLength];
				fin.read(encBuf, 0, encLength);
	
				byte[] decBuf = EncryptUtils.decrypt(encBuf, FILE_KEY);
				bos.write(decBuf, 0, decBuf.length);
				IOUtils.copy(fin, bos);
			}
			
		}catch(Exception e) {
			e.printStackTrace();
			bos = null;
		}finally{
			try{
				fin.close();
			}catch(IOException e1){
				e1.printStackTrace();
			}
			if(bos != null){
				return bos.toByteArray();
			}
		}
		
		return null;
		
	}
	
	/**
	 * Same big-endian layout as DataInputStream.readInt; end of stream returns -1, which makes the
	 * OR negative and raises EOFException.
	 */
	static int readInt(InputStream fin) throws IOException {
		int ch1 = fin.read();
		int ch2 = fin.read();
		int ch3 = fin.read();
		int ch4 = fin.read();
		if ((ch1 | ch2 | ch3 | ch4) < 0)
			throw new EOFException();
		return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0));
	}
	
	static void writeInt(OutputStream fout, int rhs) throws IOException {
		// High byte first, so 1024 is written as 00 00 04 00.
		byte[] writeBuffer = new byte[4];
		writeBuffer[0] = (byte) ((rhs >> 24) & 0xFF);
		writeBuffer[1] = (byte) ((rhs >> 16) & 0xFF);
		writeBuffer[2] = (byte) ((rhs >> 8) & 0xFF);
		writeBuffer[3] = (byte) ((rhs >> 0) & 0xFF);
		fout.write(writeBuffer);
	}

}
