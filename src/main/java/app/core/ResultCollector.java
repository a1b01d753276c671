package app.core;

import java.util.List;

/** Collects a script's log lines: each console.log(...) call adds one line to the list. */
public final class ResultCollector {
    private final List<String> lines;

    public ResultCollector(List<String> lines) {
        this.lines = lines;
    }

    /** Adds one line: the parts as text, joined by spaces, as console.log prints them. */
    public void add(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            if (line.length() > 0) line.append(' ');
            line.append(ScriptFunctions.text(part));
        }
        synchronized (lines) {
            lines.add(line.toString());
        }
    }
}
