function s = nvpairs(s, args)
%NVPAIRS Set the fields of the struct S named in the name-value pairs ARGS.
%   Names may come in any case; one that S has no field for is an error.
for k = 1:2:numel(args)
  name = lower(args{k});
  if ~isfield(s, name), error('nvpairs:name', 'Unknown name: %s', args{k}); end
  s.(name) = args{k + 1};
end
