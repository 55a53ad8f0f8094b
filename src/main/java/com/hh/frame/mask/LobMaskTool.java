/*
 * Creates a large-object masking plugin by class name and binds it to a fixed seed and a blob
 * flag. Every masking call, whether on the file, Reader or InputStream path, passes that same seed
 * to the plugin.
 */
package com.hh.frame.mask;

import com.hh.frame.mask.plugin.AbsLobMask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

public class LobMaskTool{
  private AbsLobMask lobMask;
  private boolean blob;
  private int seed;

  public LobMaskTool(String clazz,boolean blob,int seed) throws ClassNotFoundException,InstantiationException,IllegalAccessException{
      // The class must extend AbsLobMask and have an accessible no-argument constructor; otherwise
      // reflection or the cast throws.
      lobMask = (AbsLobMask) Class.forName(clazz).newInstance();
      this.seed = seed;
      this.blob = blob;
  }
  
  /**
  *@param datFile 大文件
  *@param maskDatFile 脱敏的大文件
  *@param posTxt key为lob字段的下标(从1开始),value为[文件定位;文件大小]
  */
  public String mask(File datFile, File maskDatFile, String posTxt) throws IOException
  {
    return lobMask.mask(seed, datFile, maskDatFile,posTxt ,blob);
  }

  public Reader expReaderMask(Reader reader) throws IOException
  {
    return lobMask.expReaderMask(seed, reader);
  } 
  public InputStream expInputStreamMask(InputStream is) throws IOException
  {
    return lobMask.expInputStreamMask(seed, is);
  }
  
}
