// Stand-in for AndEngine's EaseBounceOut: it shares the linear curve of EaseLinear.
package org.andengine.util.modifier.ease;

public class EaseBounceOut extends EaseLinear
{
}
