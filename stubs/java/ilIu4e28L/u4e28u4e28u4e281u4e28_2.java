// Stand-in for kotlin-reflect's DescriptorRendererOptionsImpl (internal to kotlin-reflect), under the name
// the code uses: whether its options are locked.
package ilIu4e28L;

public class u4e28u4e28u4e281u4e28_2 {
  public boolean IL1Iii;
}
