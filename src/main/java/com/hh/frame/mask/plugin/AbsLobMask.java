/*
 * Contract for large-object masking plugins that mask LOB data in a data file by position text, or
 * wrap a Reader or InputStream, using a seed.
 */
package com.hh.frame.mask.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

public abstract class AbsLobMask {
  public abstract String mask(int seed,File datFile,File maskDatFile,String posTxt,boolean blob) throws IOException; 
  public abstract Reader expReaderMask(int seed,Reader reader) throws IOException;
  public abstract InputStream expInputStreamMask(int seed,InputStream is) throws IOException;
}
