# Builds the app, links res/ with R.java's ids into target/app.apk and runs the tests.
set -e
mvn -q test-compile
awk '/class [a-z]/{t=$5}/int /{sub(";","",$6);print "com.sellerex.books25060:"t"/"$4" = "$6}' src/main/java/com/sellerex/books25060/R.java >target/ids.txt
aapt2 compile --dir res -o target/res.zip
aapt2 link -o target/app.apk --manifest AndroidManifest.xml --stable-ids target/ids.txt -I $(find ~/.m2 -name 'android-all-14*.jar') target/res.zip
unzip -qo $(find ~/.m2 -name 'monitor-*.aar' | head -1) classes.jar -d target
unzip -qo target/classes.jar -d target/test-classes
mvn -q test
