#!/usr/bin/env bash
# Installs what the build and tests need, starts the Parse backend, runs the tests under
# Robolectric and stops the backend again.
set -e
cd "$(dirname "$0")"
[ -x /usr/bin/aapt ] && [ -f /usr/share/android-framework-res/framework-res.apk ] ||
	{ apt-get update -qq && apt-get install -y -qq aapt android-framework-res; }
bash backend/start.sh
trap 'bash backend/start.sh stop' EXIT
mvn -B test
