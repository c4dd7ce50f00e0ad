// Stand-in for AndEngine's EaseElasticInOut: it shares the linear curve of EaseLinear.
package org.andengine.util.modifier.ease;

public class EaseElasticInOut extends EaseLinear
{
}
