/*
 * Prints ASCII-art banners to standard output to mark the start and the successful end of a build.
 * Both are default methods, so an implementer inherits them without writing any code and may
 * override them. The interface does not enforce any order, so callers decide when each banner is
 * printed.
 */
package top.garlevik.builder.handler;

/**
 * 打印
 */
public interface PrintHandler {

    /**
     * 构建器开始执行打印
     * ______           _       _       _   _                           ______           _   _       _
     * | ___ \         | |     | |     (_) | |                          | ___ \         (_) | |     | |
     * | |_/ /   __ _  | |__   | |__    _  | |_    ___   _ __   ______  | |_/ /  _   _   _  | |   __| |   ___   _ __
     * |    /   / _` | | '_ \  | '_ \  | | | __|  / _ \ | '__| |______| | ___ \ | | | | | | | |  / _` |  / _ \ | '__|
     * | |\ \  | (_| | | |_) | | |_) | | | | |_  |  __/ | |             | |_/ / | |_| | | | | | | (_| | |  __/ | |   
     * \_| \_|  \__,_| |_.__/  |_.__/  |_|  \__|  \___| |_|             \____/   \__,_| |_| |_|  \__,_|  \___| |_|
     */
    default void buildStart() {
        // A single println prints six concatenated lines, and each ends with "\n", so a blank line
        // follows the banner. Backslashes are doubled in the literals so that each one prints as a
        // single backslash.
        System.out.println("______           _       _       _   _                           ______           _   _       _               \n" +
                "| ___ \\         | |     | |     (_) | |                          | ___ \\         (_) | |     | |              \n" +
                "| |_/ /   __ _  | |__   | |__    _  | |_    ___   _ __   ______  | |_/ /  _   _   _  | |   __| |   ___   _ __ \n" +
                "|    /   / _` | | '_ \\  | '_ \\  | | | __|  / _ \\ | '__| |______| | ___ \\ | | | | | | | |  / _` |  / _ \\ | '__|\n" +
                "| |\\ \\  | (_| | | |_) | | |_) | | | | |_  |  __/ | |             | |_/ / | |_| | | | | | | (_| | |  __/ | |   \n" +
                "\\_| \\_|  \\__,_| |_.__/  |_.__/  |_|  \\__|  \\___| |_|             \\____/   \\__,_| |_| |_|  \\__,_|  \\___| |_|   \n");
    }

    /**
     * 构建器执行成功打印
     * _____                                          
     * /  ___|                                         
     * \ `--.   _   _    ___    ___    ___   ___   ___ 
     * `--. \ | | | |  / __|  / __|  / _ \ / __| / __|
     * /\__/ / | |_| | | (__  | (__  |  __/ \__ \ \__ \
     * \____/   \__,_|  \___|  \___|  \___| |___/ |___/
     */
    default void buildSuccess() {
        // The same pattern applies: six lines in one println, with escaped backslashes. The banner
        // is printed only when the caller invokes this method, and it goes wherever System.out is
        // directed.
        System.out.println(" _____                                          \n" +
                "/  ___|                                         \n" +
                "\\ `--.   _   _    ___    ___    ___   ___   ___ \n" +
                " `--. \\ | | | |  / __|  / __|  / _ \\ / __| / __|\n" +
                "/\\__/ / | |_| | | (__  | (__  |  __/ \\__ \\ \\__ \\\n" +
                "\\____/   \\__,_|  \\___|  \\___|  \\___| |___/ |___/\n");
    }
}
