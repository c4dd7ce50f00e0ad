// Stand-in for AndEngine's EaseElasticOut: it shares the linear curve of EaseLinear.
package org.andengine.util.modifier.ease;

public class EaseElasticOut extends EaseLinear
{
}
