// Stand-in for AndEngine's EaseStrongOut: it shares the linear curve of EaseLinear.
package org.andengine.util.modifier.ease;

public class EaseStrongOut extends EaseLinear
{
}
