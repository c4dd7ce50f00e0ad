// Stand-in for AndEngine's EaseStrongIn: it shares the linear curve of EaseLinear.
package org.andengine.util.modifier.ease;

public class EaseStrongIn extends EaseLinear
{
}
