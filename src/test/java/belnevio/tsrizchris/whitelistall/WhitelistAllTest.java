package belnevio.tsrizchris.whitelistall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WhitelistAllTest {

    /**
     * JUnit gives each test a fresh folder, but two runs in one test share it, so the second run
     * sees the first run's config.yml.
     */
    @TempDir
    Path plugins;
    Server server;

    /** Types the lines at the stand-in server's console, as its main does, and returns what it printed. */
    String run(String config, String input) throws Exception {
        Path file = Files.createDirectories(plugins.resolve("WhitelistAll")).resolve("config.yml");
        // With null the file is left untouched, so on a first run it is missing and the plug-in
        // has to write its defaults.
        if (config != null)
            Files.writeString(file, config);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        server = new Server();
        // End of input ends the loop just as "stop" does, and onDisable still runs.
        server.run(new BufferedReader(new StringReader(input)), plugins.toFile());
        System.setOut(console);
        return out.toString();
    }

    @Test
    void enableWritesDefaultConfig() throws Exception {
        run(null, "");
        assertEquals("Remove on Death: false\nRemove All on Server Close: false\n",
                Files.readString(plugins.resolve("WhitelistAll/config.yml")));
    }

    @Test
    void helpForNoOrUnknownSubcommand() throws Exception {
        // Two Version lines are expected, one for each command line, and \W+ accepts any run of
        // non-word characters before the version text.
        assertTrue(run(null, "wlall\nwlall nope").matches("(?s).*Version: \\W+d1.0\n.*Version: \\W+d1.0\n"));
    }

    @Test
    void allWhitelistsOnlinePlayersOnly() throws Exception {
        assertTrue(run(null, "join Alex\njoin Sam\nquit Sam\nwlall all\nwhitelist").endsWith(": Alex\n"));
    }

    @Test
    void addAndRemoveNeedAnOnlinePlayer() throws Exception {
        assertTrue(run(null, "join Alex\nwlall add Alex\nwhitelist\nwlall remove Alex\nwhitelist")
                .matches("(?s).*: Alex\n.*: \n"));
        // Samuel is online, but the name must match exactly, so both lookups for Sam fail.
        assertTrue(run(null, "join Samuel\nwlall add\nwlall remove\nwlall add Sam\nwlall remove Sam")
                .matches("(?s).*Not enough arguments!\n.*Not enough arguments!\n.*Not Found.\n.*Not Found.\n"));
    }

    @Test
    void clearTakesOfflinePlayersToo() throws Exception {
        // Alex is offline when clear runs, so clear must reach whitelisted players who are not
        // online.
        assertTrue(run(null, "join Alex\nwlall add Alex\nquit Alex\nwlall clear\nwhitelist").endsWith(": \n"));
    }

    @Test
    void onAndOff() throws Exception {
        assertTrue(run(null, "wlall on\nwhitelist\nwlall off\nwhitelist").matches("(?s).*Whitelist on: \n.*off: \n"));
    }

    @Test
    void playerWithoutPermissionChangesNothing() throws Exception {
        // Stub players are never operators, so Alex is refused and the whitelist stays on.
        assertTrue(run(null, "join Alex\nwlall on\nas Alex wlall off\nwhitelist").matches("(?s).*Alex\\] \\W+cNo permission!\nWhitelist on: \n"));
    }

    @Test
    void wlAndWhitelistallDoWhatWlallDoes() throws Exception {
        // The stub's getCommand only knows names listed under commands in plugin.yml.
        assertTrue(run(null, "join Alex\nwl add Alex\nwhitelist\nwhitelistall remove Alex\nwhitelist")
                .matches("(?s).*: Alex\n.*: \n"));
    }

    @Test
    void deathRemovesOnlyWhenSwitchedOn() throws Exception {
        String input = "join Alex\nwlall add Alex\nkill Alex\nwhitelist";
        assertTrue(run("Remove on Death: true", input).endsWith(": \n"));
        assertTrue(run("Remove on Death: false", input).endsWith(": Alex\n"));
    }

    @Test
    void closeClearsOnlyWhenSwitchedOn() throws Exception {
        String input = "join Alex\nwlall add Alex\nstop";
        // onDisable runs after stop, so the close message is the last output.
        assertTrue(run("Remove All on Server Close: true", input).endsWith("Removed all players from whitelist!\n"));
        assertTrue(server.getWhitelistedPlayers().isEmpty());
        // A new Server starts with an empty whitelist, so Alex is the only entry.
        run("Remove All on Server Close: false", input);
        assertEquals(1, server.getWhitelistedPlayers().size());
    }
}
