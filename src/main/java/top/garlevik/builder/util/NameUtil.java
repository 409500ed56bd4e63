package top.garlevik.builder.util;

import org.springframework.util.StringUtils;

/**
 * name util
 */
public class NameUtil {

    /**
     * Large Hump name: garlevik-builder-demo → GarlevikBuilderDemo, sys_user → SysUser
     */
    public static String toLargeName(String name) {
        StringBuilder largeName = new StringBuilder();
        for (String part : name.split("[-_]")) {
            largeName.append(StringUtils.capitalize(part));
        }
        return largeName.toString();
    }

    /**
     * small Hump name: sys_user → sysUser
     */
    public static String toSmallName(String name) {
        return StringUtils.uncapitalize(toLargeName(name));
    }

    /**
     * schema name in a jdbc url: jdbc:mysql://localhost:3306/demo?useSSL=false → demo
     */
    public static String toDataBaseName(String url) {
        String path = url.split("\\?")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
