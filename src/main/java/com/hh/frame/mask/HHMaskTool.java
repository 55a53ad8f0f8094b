/*
 * Wraps a masking plugin loaded from an external jar. The constructor checks that the jar file
 * exists, loads the named class from it as an AbsHHMask, and passes it the argument line when that
 * line is not blank. Later calls for data files, mask and param are forwarded to that one plugin
 * instance. The business type is always reported as others.
 */
package com.hh.frame.mask;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.common.util.ClassLoadUtil;
import com.hh.frame.mask.plugin.AbsHHMask;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

//脱敏主要调用实现类
public class HHMaskTool{
  private AbsHHMask maskPlugin;

  public HHMaskTool(String jarFilePath,String className)throws Exception
	{
		this(jarFilePath,className,null);
	}
  public HHMaskTool(String jarFilePath,String className,String argLine)throws Exception{
      File jarFile =new File(jarFilePath);
      if(!jarFile.exists()){
          throw new Exception("个性化插件["+jarFilePath+"]不存在");
      }
       maskPlugin = (AbsHHMask) ClassLoadUtil.loadJar2Object(jarFile,className);
        if(StringUtils.isNotBlank(argLine))
			    	maskPlugin.setParam(argLine);
  }
  
  public 	BuzType getBuzType()
	{
		return BuzType.others;
	}
  public void setDataFile(File bigDFile,File bigMaskFile)
  {
    if(maskPlugin!=null){
        maskPlugin.setDataFile(bigDFile,bigMaskFile);
    }
  }

	//脱敏入口
  public String mask(String str)throws Exception
  {
      return maskPlugin.mask(str);
  }

  public String getParam() throws Exception {
    return maskPlugin.getParam();
  }
  
}
