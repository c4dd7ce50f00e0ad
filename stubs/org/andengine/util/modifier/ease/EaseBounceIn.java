// Stand-in for AndEngine's EaseBounceIn: it shares the linear curve of EaseLinear.
package org.andengine.util.modifier.ease;

public class EaseBounceIn extends EaseLinear
{
}
