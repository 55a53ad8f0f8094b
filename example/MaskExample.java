/*
 * Command-line demo: builds a MaskTool from type, seed and argument line, then prints each further
 * value, its masked form and the reverse of that.
 */
import com.hh.frame.common.base.BuzType;
import com.hh.frame.mask.MaskTool;

/**
 * 调用示例: java -cp "target/classes:target/dependency/*" example/MaskExample.java <type> <seed> <argLine> <value>...
 * 对每个值打印: 原值、脱敏值、脱敏值的反脱敏
 */
public class MaskExample {
	public static void main(String[] args) throws Exception {
		if (args.length < 4) {
			System.out.println("用法: MaskExample <type> <seed> <argLine> <value>...");
			return;
		}
		// BuzType.valueOf throws for an unknown type name, and parseInt throws for a non-integer
		// seed.
		MaskTool tool = new MaskTool(BuzType.valueOf(args[0]), Integer.parseInt(args[1]), args[2]);
		for (int i = 3; i < args.length; i++) {
			String masked = tool.mask(args[i]);
			System.out.println(args[i] + " -> " + masked + " -> " + tool.reverse(masked));
		}
	}
}
