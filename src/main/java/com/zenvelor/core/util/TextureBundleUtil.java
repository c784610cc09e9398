/*
 * Turns images and text into OpenGL ES 2.0 textures wrapped in TextureBundle objects. Every image
 * loader ends in loadTexture(Bitmap, int, boolean), which uploads a bitmap to a new texture on
 * unit 0 with nearest minification, linear magnification and clamped edges, then records the
 * texture id with the bitmap's width and height. File loaders first read the EXIF orientation and
 * rotate the bitmap upright, and the sized loader also picks a power-of-two sample size before
 * decoding. Text textures are drawn line by line onto a canvas after wrapText splits the string.
 * The GL calls need a current GL context on the calling thread.
 */
package com.zenvelor.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.zenvelor.core.struct.TextureBundle;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class TextureBundleUtil {

  /**
   * Decodes the file, rotates it by its EXIF orientation and uploads it; a missing or undecodable
   * file throws. The rotated bitmap is recycled after upload.
   */
  public static TextureBundle loadTexture(String path, int slot) throws Exception {
    File file = new File(path);
    Bitmap oriBmp = null;
    if (file.exists()) {
      oriBmp = BitmapFactory.decodeFile(path);
    }
    if (oriBmp == null) {
      throw new Exception("图片路径无效：" + path);
    }
    return loadTexture(rotateBitmap(oriBmp, readPictureDegree(path)), slot);
  }

  /**
   * Decodes the resource with no rotation, then uploads and recycles the bitmap.
   */
  public static TextureBundle loadTexture(Context context, int resId, int slot) throws Exception {
    Bitmap oriBmp = BitmapFactory.decodeResource(context.getResources(), resId);
    if (oriBmp == null) {
      throw new Exception("无效图片");
    }
    return loadTexture(oriBmp, slot);
  }

  /**
   * Uploads and recycles the bitmap, so callers must not use it afterwards.
   */
  public static TextureBundle loadTexture(Bitmap oriBmp, int slot) throws Exception {
    return loadTexture(oriBmp, slot, true);
  }

  /**
   * Width and height are read first because the bitmap may be recycled in the finally block before
   * the bundle is built. With needrecyle false the bitmap stays usable and owned by the caller.
   */
  public static TextureBundle loadTexture(Bitmap oriBmp, int slot, boolean needrecyle)
      throws Exception {
    int bwidth = oriBmp.getWidth();
    int bheight = oriBmp.getHeight();
    int[] textures = new int[]{0};
    try {
      //创建空白纹理贴图
      // Clear the color and depth buffers
      GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
      GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT
          | GLES20.GL_DEPTH_BUFFER_BIT);
      GLES20.glGenTextures(1, textures, 0);
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
      //设置纹理贴图参数
      //设置缩小过滤为使用纹理中坐标最接近的一个像素的颜色作为需要绘制的像素颜色
      GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
          GLES20.GL_NEAREST);
      //设置放大过滤为使用纹理中坐标最接近的若干个颜色，通过加权平均算法得到需要绘制的像素颜色
      GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
          GLES20.GL_LINEAR);

      // Clamping both axes, with no mipmaps, lets bitmaps of any size, not only powers of two, be
      // sampled in ES 2.0.
      GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D , GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
      GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D , GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
      //设置绑定的纹理
      GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, oriBmp, 0);
      // Unbinding leaves unit 0 empty, so later texture calls cannot change this texture by
      // accident.
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    } catch (Exception e) {
      throw e;
    } finally {
      if (needrecyle) {
        oriBmp.recycle();
      }
    }
    // glGenTextures leaves the id at 0 when it fails, for example without a current context, so a
    // non-positive id is an error.
    if (textures[0] <= 0) {
      throw new Exception("图片转纹理失败");
    }
    return new TextureBundle(textures[0], bwidth, bheight,
        0);
  }

  /**
   * An image scaled down by a power of two until it fits maxWidth x maxHeight, turned upright.
   */
  public static TextureBundle loadTexture(String path, int maxWidth, int maxHeight, int slot) throws Exception {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    options.inSampleSize = 1;
    // Halves the decoded size until both sides fit. Example: 4000x3000 into 1080x1920: 4000/2 =
    // 2000 is still over 1080, 4000/4 = 1000 and 3000/4 = 750 fit, so the sample size is 4. A
    // non-positive maxWidth or maxHeight keeps sample size 1.
    while (maxWidth > 0 && maxHeight > 0
        && (options.outWidth / options.inSampleSize > maxWidth || options.outHeight / options.inSampleSize > maxHeight)) {
      options.inSampleSize *= 2;
    }
    // Reset so the second decode returns pixels, shrunk by the chosen sample size.
    options.inJustDecodeBounds = false;
    Bitmap oriBmp = new File(path).exists() ? BitmapFactory.decodeFile(path, options) : null;
    if (oriBmp == null) {
      throw new Exception("图片路径无效：" + path);
    }
    return loadTexture(rotateBitmap(oriBmp, readPictureDegree(path)), slot);
  }

  /** A colour lookup table image, as it is (no rotation or scaling). */
  public static TextureBundle loadLutTexture(String path) throws Exception {
    Bitmap lut = new File(path).exists() ? BitmapFactory.decodeFile(path) : null;
    if (lut == null) {
      throw new Exception("图片路径无效：" + path);
    }
    return loadTexture(lut, GLES20.GL_TEXTURE0);
  }

  public static TextureBundle loadFontTexture(String text, int fontSize, int[] rgba) throws Exception {
    // Wraps at 500 pixels.
    return loadFontTexture(text, fontSize, 500, rgba);
  }

  /** Text wrapped at maxWidth pixels. */
  public static TextureBundle loadFontTexture(String text, int fontSize, int maxWidth, int[] rgba) throws Exception {
    // wrapText counts every character as fontSize pixels wide, so a line holds about maxWidth /
    // fontSize characters.
    String[] textArray = wrapText(text, maxWidth, fontSize);
    int[] charsNum = countCharWidths(textArray);
    // Width comes from the line with the most encoded bytes: chars up to 255 take half the font
    // size, others a full font size, plus 5 pixels. Example: fontSize 40 and line "ab中" give 2*20
    // + 1*40 + 5 = 85. Height is one font size per line.
    int width = charsNum[0] * (fontSize / 2) + charsNum[1] * fontSize + 5;
    int height = textArray.length * fontSize;
    Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    if (bmp == null) {
      throw new Exception("生成文字失败");
    }
    Canvas canvas = new Canvas(bmp);
    Paint paint = new Paint();
    paint.setTextSize(fontSize);
    // Paint.setARGB takes alpha first, so rgba[0] is used as alpha and rgba[1..3] as red, green
    // and blue.
    paint.setARGB(rgba[0], rgba[1], rgba[2], rgba[3]);
    for (int i = 0; i < textArray.length; i++) {
      // Line i fills the band from i*fontSize to (i+1)*fontSize, with its baseline 3 pixels above
      // the band's bottom.
      canvas.drawText(textArray[i], 0, (i + 1) * fontSize - 3, paint);
    }
    int[] textures = new int[]{0};
    try {
      // Same texture setup as loadTexture(Bitmap, int, boolean), but without clearing the
      // framebuffer or unbinding, so the text texture stays bound on unit 0.
      GLES20.glGenTextures(1, textures, 0);
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
      GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
          GLES20.GL_NEAREST);
      GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
          GLES20.GL_LINEAR);
      GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D , GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
      GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D , GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
      GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0);
    } catch (Exception e) {
      throw e;
    } finally {
      // The canvas bitmap is recycled whether the upload succeeded or threw.
      bmp.recycle();
    }
    if (textures[0] <= 0) {
      throw new Exception("文字转纹理失败");
    }
    return new TextureBundle(textures[0], width, height,
        0);
  }

  /**
   * Returns {narrow, wide} counts for the line with the most encoded bytes, where wide means a
   * char value above 255; the first such line wins ties. wrapText always yields at least one line,
   * so strArray[retIndex] exists.
   */
  private static int[] countCharWidths(String[] strArray) {
    int result[] = new int[2];
    int retIndex = 0;
    int asciichars = 0;
    for (int i = 0; i < strArray.length; i++) {
      if (asciichars < strArray[i].getBytes().length) {
        asciichars = strArray[i].getBytes().length;
        retIndex = i;
      }
    }
    for (int i = 0; i < strArray[retIndex].length(); i++) {
      if (strArray[retIndex].charAt(i) > 255) {
        result[1]++;
      } else {
        result[0]++;
      }
    }
    return result;
  }

  /**
   * Breaks at each newline and whenever one more fontwidth would pass maxwidth; each line takes at
   * least one character, so a tiny width still advances. Example: "abcdef", maxwidth 100,
   * fontwidth 40: a=40, b=80, c=120 is over, giving "ab", "cd", "ef". An empty string gives one
   * empty line.
   */
  private static String[] wrapText(String str, int maxwidth, int fontwidth) {
    int n = str.length();
    int i = 0;
    Vector<String> vtr = new Vector<String>();
    int line = 0;
    do {// 当未读到字符串也未读到指定长度时循环
      int len = 0;
      boolean newln = false;
      int start = i;
      while (i < n) {
        char c = str.charAt(i);
        if (c == '\n') {
          newln = true;
          i++;
          break;
        }
        len += fontwidth;
        if (len > maxwidth && i > start) {
          break;
        }
        i += 1;
      }
      line++;
      if (newln) {
        // i has already moved past the newline, so i - 1 leaves it out of the line.
        vtr.addElement(str.substring(start, i - 1));
      } else {
        vtr.addElement(str.substring(start, i));
      }
    } while (i < n);
    // 把结果转换为字符串数组
    String[] list = new String[line];
    vtr.copyInto(list);
    return list;
  }

  /**
   * 读取图片属性：旋转的角度
   *
   * @param path 图片绝对路径
   * @return degree旋转的角度
   */
  public static int readPictureDegree(String path) {
    // Only 90, 180 and 270 degree tags map to an angle; a missing tag, mirrored orientations or an
    // unreadable file (logged) give 0.
    int degree = 0;
    try {
      ExifInterface exifInterface = new ExifInterface(path);
      int orientation = exifInterface
          .getAttributeInt(ExifInterface.TAG_ORIENTATION,
              ExifInterface.ORIENTATION_NORMAL);
      switch (orientation) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          degree = 90;
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          degree = 180;
          break;
        case ExifInterface.ORIENTATION_ROTATE_270:
          degree = 270;
          break;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return degree;
  }

  /**
   * 旋转图片
   *
   * @param angle  被旋转角度
   * @param bitmap 图片对象
   * @return 旋转后的图片
   */
  public static Bitmap rotateBitmap(Bitmap bitmap, int angle) {
    // Rotates about the centre with filtering; 90 or 270 swaps the sides, e.g. 4000x3000 becomes
    // 3000x4000. The input is recycled once the new bitmap exists, so callers must use only the
    // returned one; angle 0 or a null bitmap returns the input as is.
    if (angle != 0 && bitmap != null) {
      Matrix matrix = new Matrix();
      matrix.setRotate(angle, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
      Bitmap rectBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
          bitmap.getHeight(), matrix, true);
      if (bitmap != null) {
        bitmap.recycle();
      }

      return rectBmp;
    }

    return bitmap;
  }

}
