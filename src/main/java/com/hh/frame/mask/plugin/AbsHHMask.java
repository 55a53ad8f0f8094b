/*
 * Base for jar-loaded masking plugins: stores the raw argument line and a source and target pair
 * of data files for subclasses, which implement mask and its inverse unmask.
 */
package com.hh.frame.mask.plugin;

import java.io.File;

//脱敏主要调用实现类
public abstract class AbsHHMask{

  protected String param;
  private File bigDFile;
  private File maskDFile;

  public File getBigDFile()
  {
     return bigDFile;
  }

  public File getMaskDFile()
  {
     return maskDFile;
  }
 
  public void setDataFile(File bigDFile,File maskDFile)
  {
      this.maskDFile=maskDFile;
      this.bigDFile=bigDFile;
  }

  public void setParam(String param)
  {
    this.param=param;
  } 
  
  public String getParam()
  {
     return param;
  }


	//脱敏入口
  public abstract String mask(String str) throws Exception;
  public abstract String unmask(String str) throws Exception;
  
}
