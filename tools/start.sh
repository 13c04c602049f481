#!/usr/bin/env bash
# The start command: builds, then runs the start console (src/test/java/console/StartConsole.kt):
# the stand-in server and MainActivity under Robolectric, driven by commands on standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -Xmx3g \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" org.junit.runner.JUnitCore console.StartConsole
