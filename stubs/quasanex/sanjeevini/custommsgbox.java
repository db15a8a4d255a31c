// Stand-in for the CustomMsgBox class module, which B4A compiles into the app's package; main only
// constructs it.
package quasanex.sanjeevini;

public class custommsgbox {
}
