/*
 * Command-line entry for the driver. It parses the arguments, then checks options in a fixed order
 * (host info, build info, version, console, diagnostics); the first option present does its work
 * and returns. With no arguments a setup window opens, and any other arguments go to
 * CommandLineParser.execute with a CommandHandler. Any exception prints its message and exits with
 * status -1.
 */
package cdata.jdbc.db2;

import TortaVio.CommandHandler;
import TortaVio.CommandLine;
import TortaVio.CommandLineParser;
import TortaVio.ConsoleRunner;
import TortaVio.DiagnosticsReport;
import TortaVio.DriverInfo;
import TortaVio.LicenseUtil;
import TortaVio.SetupWindow;

import java.io.InputStreamReader;

public class DB2DriverMain {

    public static void main(String[] args) {
		try {
        	CommandLine options = CommandLineParser.parse(args);
			if (options.hasOption(CommandLineParser.HOST_INFO)) {
				String hostname;
				Exception e = null;
				try {
					// A failed hostname lookup does not stop the report: a fixed hostname string
					// is used, the node id is still computed from it, and the error message is
					// printed afterwards.
					hostname = LicenseUtil.getHostName();
				} catch (Exception ee) {
					hostname = "00000000";
					e = ee;
				}
				String nodeId = LicenseUtil.getNodeId(hostname);
				System.out.println("Hostname: " + hostname + "\tNodeId: " + nodeId);
				if (e != null) {
					System.out.println("Error getting hostname: " + e.getMessage());
			   	}
               return;
			}
            if (options.hasOption(CommandLineParser.BUILD_INFO)) {
                String helpUrl = DriverInfo.getProductInfo("HelpURL");
                String sku = DriverInfo.getProductInfo("SKU");
                // The build output is the build number, followed by the SKU and help URL lines
                // separated by CRLF.
                System.out.println(DriverInfo.buildNumber + "\r\nSKU: " + sku + "\r\nHelp URL: " + helpUrl);
                return;
            }
            if (options.hasOption(CommandLineParser.VERSION)) {
                System.out.println("\r\nCData JDBC Driver for DB2 2026 (Build: 26.0.9770.0)" +
                	"\r\nCopyright (c) 2026 CData Software, Inc. - All rights reserved.");
               return;
            }
            if (options.hasOption(CommandLineParser.CONSOLE)) {
                ConsoleRunner console = new ConsoleRunner();
                // The console reads from standard input and runs with the options already parsed.
                console.setInput(new InputStreamReader(System.in));
                console.run(options);
               return;
            }
			if (options.hasOption(CommandLineParser.DIAGNOSTICS)) {
			   System.out.println(DiagnosticsReport.build());
			   return;
		   	}

            // The raw argument array, not the parsed options, decides between the setup window and
            // command execution.
            if (args == null || args.length == 0) {
                SetupWindow frame = new SetupWindow("en");
                frame.show();
            } else {
                CommandLineParser.execute(new CommandHandler(), options, "CData JDBC Driver For DB2 2026");
            }
        } catch (Exception e) {
        	System.out.println("Error: " + e.getMessage());
            System.exit(-1);
        }
    }
}
